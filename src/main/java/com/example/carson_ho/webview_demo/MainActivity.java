package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixlelor.Jsni;

import org.json.JSONObject;

/**
 * Hosts the game page in a WebView. The page sends its events to Jsni through the "Jsni"
 * interface, and Jsni answers through evalueString, which calls the page's callback.
 */
public class MainActivity extends Activity {
    private static final String CALLBACK = "java2JsEvent";
    private WebView webView;

    /** The page's JavaScript interface. */
    public static class JsBridge {
        @JavascriptInterface
        public void js2JavaEvent(String strJson) {
            Jsni.js2JavaEvent(strJson);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "Jsni");
        setContentView(webView);
        webView.loadUrl("file:///android_asset/index.html");
        Jsni.init(this, CALLBACK);
    }

    public void evalueString(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(CALLBACK + "(" + JSONObject.quote(s) + ")", null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        Jsni.onDestroy();
        super.onDestroy();
    }
}
