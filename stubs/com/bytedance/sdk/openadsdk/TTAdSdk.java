package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the CSJ SDK's entry point, which no registry serves: it writes the call to Logcat. */
public class TTAdSdk {
    public static void init(Context context, String appId) {
        Log.i("TTAdSdk", "init " + appId);
    }
}
