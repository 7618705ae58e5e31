package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ReYun tracking SDK, which no registry serves: it writes each call to Logcat. */
public class Tracking {
    private static final String TAG = "Tracking";

    public static void init(Context context, String appKey, String channelId) {
        Log.i(TAG, "init " + appKey + " " + channelId);
    }

    public static void setAdShow(String adsourceId, String placementId, String success) {
        Log.i(TAG, "setAdShow " + adsourceId + " " + placementId + " " + success);
    }

    public static void setAdClick(String adsourceId, String placementId) {
        Log.i(TAG, "setAdClick " + adsourceId + " " + placementId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
