/*
 * Shows CSJ ads over an Activity and reports rewarded-video results to the page. The constructor
 * initialises the SDK, creates the loader and adds a bottom-anchored container to the content
 * view, so it must run before any show method. Banner loads replace whatever the container holds,
 * and hideBannerAd empties it. A full-screen video plays as soon as it loads. A rewarded video
 * sends "playADSuccess" or "playADFailed" through Jsni.java2JsEvent, and it always sends exactly
 * one of them, on a load error or when the ad closes.
 */
package com.ixlelor;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjAd {
    private Activity activity;
    private final String appId = "YOUR_CSJ_APP_ID";
    private final String bannerId = "YOUR_CSJ_BANNER_ID";
    private final String fullScreenId = "YOUR_CSJ_FULL_SCREEN_ID";
    private final String rewardId = "YOUR_CSJ_REWARD_ID";
    private final String TAG = "CsjAd";

    private TTAdNative mTTAdNative;
    /**
     * Holds at most the current banner view, because each banner load clears it before adding.
     */
    private FrameLayout mExpressContainer;

    public CsjAd(Activity activity) {
        this.activity = activity;
        // 初始化
        TTAdSdk.init(activity, appId);
        mTTAdNative = new TTAdNative(activity);
        // 创建全局广告容器
        mExpressContainer = new FrameLayout(activity);
        // Full width and wrap-content height with bottom gravity make the container only as tall
        // as the banner (zero when empty). addContentView places it after the views already in the
        // content frame, so it draws over the WebView.
        FrameLayout.LayoutParams mExpressContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mExpressContainerParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(mExpressContainer, mExpressContainerParam);
    }

    // 展示bannerAd
    public void showBannerAd() {
        mTTAdNative.loadBannerExpressAd(bannerId, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(String code, String message) {
                Log.i(TAG, "onBannerError:" + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                // 在广告容器内展示banner
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(ad.getExpressAdView());
            }
        });
    }

    /**
     * This clears only what is already shown. A load that is still in flight adds its banner when
     * its callback arrives.
     */
    public void hideBannerAd() {
        mExpressContainer.removeAllViews();
    }

    // 展示全屏视频ad
    public void showFullScreenVideoAd() {
        mTTAdNative.loadFullScreenVideoAd(fullScreenId, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(String code, String message) {
                // Only logged. The page gets no event for full-screen failures, unlike rewarded
                // ones.
                Log.i(TAG, "onFullScreenVideoError:" + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    // 展示激励视频ad
    public void showRewardAd() {
        mTTAdNative.loadRewardVideoAd(rewardId, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(String code, String message) {
                Log.i(TAG, "onRewardVideoError:" + code + " " + message);
                // Answers the page on a load failure too, so a page that waits for a result is not
                // left waiting.
                Jsni.java2JsEvent("playADFailed");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before showRewardVideoAd because a show can report
                // verify and close straight away.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // This flag belongs to each ad and starts false, so an ad closed without a
                    // verify callback counts as failed.
                    private boolean rewarded = false;

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // 发放奖励
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        // The result is decided only at close. For example, verify(true) then
                        // close sends playADSuccess, and verify(false), or no verify at all, then
                        // close sends playADFailed.
                        if (rewarded) {
                            Jsni.java2JsEvent("playADSuccess");
                        } else {
                            Jsni.java2JsEvent("playADFailed");
                        }
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
