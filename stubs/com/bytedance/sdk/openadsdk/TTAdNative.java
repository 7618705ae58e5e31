package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.StubAds;

/** Stand-in for the CSJ SDK's ad loader: each load fills, or fails with StubAds.failCode. */
public class TTAdNative {
    private final Context context;

    public interface NativeExpressAdListener {
        void onError(String code, String message);

        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(String code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(String code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(String codeId, NativeExpressAdListener listener) {
        StubAds.load(() -> listener.onNativeExpressAdLoad(new TTNativeExpressAd(context, codeId)),
                code -> listener.onError(code, "no fill"));
    }

    public void loadFullScreenVideoAd(String codeId, FullScreenVideoAdListener listener) {
        StubAds.load(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(codeId)),
                code -> listener.onError(code, "no fill"));
    }

    /**
     * codeId is ignored here, and no load contacts a server, unlike the CSJ SDK.
     */
    public void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        StubAds.load(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()),
                code -> listener.onError(code, "no fill"));
    }
}
