package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import adstub.StubAds;

/** Stand-in for TopOn's banner view: a loaded ad is a solid blue placeholder, shown at once. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubAds.load(() -> {
            ATAdInfo adInfo = new ATAdInfo(placementId);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(StubAds.placeholder(getContext(), 0xFF1E88E5, height, () -> listener.onBannerClicked(adInfo)));
            listener.onBannerLoaded();
            listener.onBannerShow(adInfo);
        }, code -> listener.onBannerFailed(new AdError(code, "no fill")));
    }
}
