package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for TopOn's SDK entry point, which no registry serves: it writes each call to Logcat. */
public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init " + appId);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }
}
