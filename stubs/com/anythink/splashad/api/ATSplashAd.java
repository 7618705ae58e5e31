package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import adstub.StubAds;

/**
 * Stand-in for TopOn's splash ad: it starts loading when created, shows a solid orange
 * placeholder under whatever its container already holds, and is dismissed five seconds after it
 * shows, as a splash's countdown ends. Once destroyed it reports nothing.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean destroyed = false;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        StubAds.load(() -> {
            if (!destroyed) {
                listener.onAdLoaded();
            }
        }, code -> {
            if (!destroyed) {
                listener.onNoAdError(new AdError(code, "no fill"));
            }
        });
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Object defaultConfig) {
        Log.i("ATSplashAd", "no default config for " + placementId);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = new ATAdInfo(placementId);
        container.addView(StubAds.placeholder(activity, 0xFFFB8C00, ViewGroup.LayoutParams.MATCH_PARENT,
                () -> listener.onAdClick(adInfo)), 0);
        listener.onAdShow(adInfo);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                listener.onAdDismiss(adInfo, null);
            }
        }, 5000);
    }

    public void onDestory() {
        destroyed = true;
    }
}
