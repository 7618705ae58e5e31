package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import adstub.StubAds;

/** Stand-in for TopOn's interstitial: showing a loaded ad plays it through at once. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready = false;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        StubAds.load(() -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, code -> listener.onInterstitialAdLoadFail(new AdError(code, "no fill")));
    }

    /**
     * Show and close are both reported at once on the calling thread. TopOn reports close only
     * when the user dismisses the ad.
     */
    public void show(Activity activity) {
        ready = false;
        ATAdInfo adInfo = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }
}
