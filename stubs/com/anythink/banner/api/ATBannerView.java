package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import adstub.StubAds;

/**
 * Stand-in for TopOn's banner view: a loaded ad is a solid blue placeholder, shown at once, with a
 * close word at its end.
 */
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
        // The banner here is made of a coloured block and a close word, with no network request,
        // and it shows as soon as the load runs. TopOn's banner fetches its creative from ad
        // networks.
        StubAds.load(() -> {
            ATAdInfo adInfo = new ATAdInfo(placementId);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(StubAds.placeholder(getContext(), 0xFF1E88E5, height, () -> listener.onBannerClicked(adInfo)));
            TextView close = new TextView(getContext());
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0xFF424242);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> listener.onBannerClose(adInfo));
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END));
            listener.onBannerLoaded();
            listener.onBannerShow(adInfo);
        }, code -> listener.onBannerFailed(new AdError(code, "no fill")));
    }
}
