/*
 * Bridges a web-script game and native Android code. init must run first: it stores the activity,
 * requests permissions, builds the ad wrapper chosen by adChannel and the three trackers, and
 * records a first-run flag. js2JavaEvent then parses each JSON command from the script on the UI
 * thread and routes it to vibration, to the chosen ad wrapper or to the event trackers, while
 * java2JsEvent sends result strings back through the activity. Ad and tracker objects live in
 * static fields, so a second init replaces all of them.
 */
package com.ixlelor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import androidx.core.app.ActivityCompat;

import com.example.carson_ho.webview_demo.MainActivity;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Jsni {
    private static Jsni jsni = null;
    /**
     * The activity given to init; java2JsEvent casts it to MainActivity, so init must receive that
     * activity type.
     */
    private static Activity context = null;
    /**
     * Selects which ad wrapper init builds and which branch each ad command takes; only "csj" and
     * "TopOn" create a wrapper, so for any other value both wrapper fields stay null.
     */
    private static String adChannel = "TopOn";

    public static UMeng uMeng = null;
    public static TD td = null;
    public static ReYunTracking reYun = null;

    private static CsjAd csjAd = null;
    private static TopOn topOn = null;

    private static String jsEventFunctionName = "";
    /**
     * Channel string handed to each tracker constructor.
     */
    private static String channel = "233";

    // 可以在这里添加更多的参数
    public static void init(Activity activity, final String funcName) {
        jsni = new Jsni();
        context = activity;
        jsEventFunctionName = funcName;
        jsni.checkAndRequestPermissions(context); // 初始化前请求权限
        // 初始化第三方sdk
        if (adChannel.equals("csj")) {
            csjAd = new CsjAd(context);
        } else if (adChannel.equals("google")) {
        } else if (adChannel.equals("TopOn")) {
            topOn = new TopOn(context);
        } else if (adChannel.equals("LianYun233")) {
        }
        uMeng = new UMeng(context, channel);
        td = new TD(context, channel);
        reYun = new ReYunTracking(context, channel);
        String deviceId = TalkingDataGA.getDeviceId(context.getApplicationContext());

        SharedPreferences shareF = context.getSharedPreferences("LRegisted", Context.MODE_PRIVATE);
        // The flag is set only the first time init finds it unset; commit writes it synchronously
        // before init returns.
        if (!shareF.getBoolean("registed", false)) {
            SharedPreferences.Editor editor = shareF.edit();
            editor.putBoolean("registed", true);
            editor.commit();
        }
    }

    public static void js2JavaEvent(final String strJson) {
        // Parsing and dispatch run later on the UI thread, so the caller returns before any ad
        // call is made, and the views the ad wrapper adds are touched from that thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(strJson);
                    String name = jsonObj.getString("name");
                    // Every command needs both a "name" string and a "data" object, even those
                    // that ignore data; if either is missing, the JSONException is caught below
                    // and the command is dropped.
                    JSONObject data = jsonObj.getJSONObject("data");
                    if (name.equals("zhendong")) {
                        // 震动
                        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                    } else if (name.equals("showBanner")) {
                        if (adChannel.equals("google")) {
                        } else if (adChannel.equals("csj")) {
                            csjAd.showBannerAd();
                        } else if (adChannel.equals("TopOn")) {
                            topOn.showBannerAd();
                        }
                    } else if (name.equals("closeBanner")) {
                        if (adChannel.equals("google")) {
                        } else if (adChannel.equals("csj")) {
                            csjAd.hideBannerAd();
                        } else if (adChannel.equals("TopOn")) {
                            topOn.hideBannerAd();
                        }
                    } else if (name.equals("showChaPing")) {
                        if (adChannel.equals("google")) {
                        } else if (adChannel.equals("csj")) {
                            csjAd.showFullScreenVideoAd();
                        } else if (adChannel.equals("TopOn")) {
                            topOn.showFullScreenVideoAd();
                        } else if (adChannel.equals("LianYun233")) {
                        }
                    } else if (name.equals("showvideoAD")) {
                        // Example: {"name":"showvideoAD","data":{}} with adChannel "TopOn" calls
                        // topOn.showRewardAd(), whose outcome later comes back as "playADSuccess"
                        // or "playADFailed"; with "bai", success is reported at once and no ad is
                        // shown.
                        if (adChannel.equals("google")) {
                        } else if (adChannel.equals("csj")) {
                            csjAd.showRewardAd();
                        } else if (adChannel.equals("TopOn")) {
                            topOn.showRewardAd();
                        } else if (adChannel.equals("LianYun233")) {
                        } else if (adChannel.equals("bai")) {
                            java2JsEvent("playADSuccess");
                        }
                    } else {
                        // Any name not matched above is treated as an analytics event and sent
                        // with its data to both trackers.
                        UMeng.umevent(name, data);
                        TD.tdevent(name, data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void java2JsEvent(String strJson) {
        // Before init, context is null and the message is dropped.
        if (context != null) {
            ((MainActivity) context).evalueString(strJson);
        }
    }

    /**
     * The permission result callback matches on this value.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 201;

    /**
     * Collects whichever of the two permissions are not yet granted and asks for them in one
     * request. It returns true only when both were already granted; the request is asynchronous,
     * so init carries on before the user answers.
     */
    private boolean checkAndRequestPermissions(Activity activity) {
        boolean isOK;
        List<String> needPermissions = new LinkedList<>();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (needPermissions.size() == 0) {
            isOK = true;
        }else {
            isOK = false;
            String[] array = new String[needPermissions.size()];
            needPermissions.toArray(array);
            ActivityCompat.requestPermissions(activity, array, REQUEST_PERMISSIONS_CODE);
        }
        return isOK;
    }

    /**
     * Forwards activity destruction to ReYunTracking.exitApp.
     */
    static public void onDestroy() {
        ReYunTracking.exitApp();
    }
}
