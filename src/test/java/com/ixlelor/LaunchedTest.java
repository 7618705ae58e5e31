/*
 * Base class for the Robolectric tests. launch runs MainActivity through its setup lifecycle and
 * keeps the content frame and the shadow of its first child, the WebView. send calls the object
 * registered as "Jsni" the way the page script would, and sendEvent wraps a name with empty data.
 * fillAds resets StubAds.failCode after each test, so a failure code set in one test cannot change
 * the next.
 */
package com.ixlelor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.carson_ho.webview_demo.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import adstub.StubAds;

/** Launches MainActivity as the app starts, and sends it the page's messages. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ViewGroup content;
    ShadowWebView webView;

    @After
    public void fillAds() {
        StubAds.failCode = null;
    }

    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        // The WebView is child 0 because setContentView runs before any view is added with
        // addContentView.
        webView = shadowOf((WebView) content.getChildAt(0));
    }

    void send(String json) {
        ((MainActivity.JsBridge) webView.getJavascriptInterface("Jsni")).js2JavaEvent(json);
    }

    void sendEvent(String name) {
        send("{\"name\":\"" + name + "\",\"data\":{}}");
    }

    static void idle() {
        // Runs the tasks posted to the main looper, which is where StubAds.load delivers ad load
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }
}
