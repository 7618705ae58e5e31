/*
 * Passes ad shows, ad clicks and app exit straight to the ReYun Tracking SDK, after the
 * constructor initialises it with the application context, key and channel. The static methods do
 * not check that the constructor has run.
 */
package com.ixlelor;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;

public class ReYunTracking {
    private final String appKey = "YOUR_REYUN_APP_KEY";

    public ReYunTracking(Activity activity, String channel) {
        Tracking.init(activity.getApplicationContext(), appKey, channel);
    }

    static public void setAdShow(String adsourceId, String placementId, String success) {
        Tracking.setAdShow(adsourceId, placementId, success);
    }

    static public void setAdClick(String adsourceId, String placementId) {
        Tracking.setAdClick(adsourceId, placementId);
    }

    static public void exitApp() {
        Tracking.exitSdk();
    }
}
