/*
 * Wraps the anythink ad SDK for four formats: banner, interstitial (which also serves full-screen
 * requests), rewarded video and splash. The constructor initializes the SDK and adds a
 * bottom-anchored container for the banner. It then runs the banner, interstitial and reward init
 * methods with show false, and starts a splash that shows itself once loaded. Each init method
 * creates its ad object and listener once, then shows the ad if it is ready or loads it otherwise;
 * the show methods make those same calls with show set. Listeners report shows and clicks to
 * ReYunTracking, and rewarded outcomes reach the script as "playADSuccess" or "playADFailed"
 * through Jsni.java2JsEvent.
 */
package com.ixlelor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.bwyxa.mmsx.R;

public class TopOn {
    private Activity activity;
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";
    private final String appName = "猫咪三消";
    private final String bannerId = "b60ed2a9c7fb5c";
    private final String interstitialId = "b60ed2a9b7b33a";
    private final String rewardId = "b60ed2a9c2f8e6";
    private final String splashId = "b60ed2a9bca31a";
    private final String fullScreenId = "";
    private final String TAG = "TopOn";

    public TopOn(Activity activity) {
        this.activity = activity;
        // 初始化
        ATSDK.init(activity, appId, appKey);
        // 调试版对初始化的调试信息进行打印
        ATSDK.setNetworkLogDebug((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 获得屏幕高宽
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Full screen size in pixels, stored in fields that are set only here.
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;
        // 创建全局广告容器
        mExpressContainer = new FrameLayout(activity);
        // The container spans the full width, is only as tall as its content and sits at the
        // bottom center, so a banner placed in it overlays the bottom edge of the game.
        FrameLayout.LayoutParams mExpressContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mExpressContainerParam.gravity= Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        activity.addContentView(mExpressContainer, mExpressContainerParam);
        // 初始化广告
        initBannerAd(false);
        initInterstitialAd(false);
        initRewardAd(false);
        initSplashAd(true);
    }

    private ATBannerView mBannerView;
    private FrameLayout mExpressContainer;
    // 渲染bannerAd
    public void initBannerAd(boolean show) {
        if (mBannerView == null) {
            mBannerView = new ATBannerView(activity);
            // ATBannerView在初始化时，需要调用setPlacementId方法传入placement ID。
            mBannerView.setPlacementId(bannerId);
            // 在指定广告容器内展示ATBannerView
            mExpressContainer.addView(mBannerView);
            // 获取广告位宽
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // 设置ATBannerView的宽高
            mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            // A failed load is only logged; the next showBannerAd call loads again.
            mBannerView.setBannerAdListener(new ATBannerListener() {
                // 广告加载失败
                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }

                // 广告加载完成
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }

                // 刷新失败
                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }

                // 刷新成功
                @Override
                public void onBannerAutoRefreshed(ATAdInfo adInfo) {
                }

                // 广告被点击
                @Override
                public void onBannerClicked(ATAdInfo adInfo) {
                    // Clicks and shows from every format go to ReYunTracking with the ad source
                    // and placement ids; shows also pass the string "1".
                    ReYunTracking.setAdClick(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId());
                }

                // 广告展示
                @Override
                public void onBannerShow(ATAdInfo adInfo) {
                    ReYunTracking.setAdShow(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId(), "1");
                }

                // 广告被关闭
                @Override
                public void onBannerClose(ATAdInfo adInfo) {
                    // Detaches the view from whatever parent holds it and drops it, so the next
                    // show builds a new one.
                    if (mBannerView != null && mBannerView.getParent() != null) {
                        ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                    }
                    mBannerView = null;
                }
            });
        }

        // 加载广告
        mBannerView.loadAd();
    }

    // 展示bannerAd
    public void showBannerAd() {
        initBannerAd(true);
    }

    /**
     * Takes the banner off the screen and drops it, so the next showBannerAd creates, attaches and
     * loads a new view.
     */
    public void hideBannerAd() {
        mExpressContainer.removeView(mBannerView);
        mBannerView = null;
    }

    private ATInterstitial mInterstitialAd;
    // 渲染插屏ad
    public void initInterstitialAd(boolean show) {
        // 初始化
        if(mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, interstitialId);

            // Shows and clicks go to ReYunTracking; load and video failures are only logged and
            // never reported to the script.
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() { }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                    ReYunTracking.setAdClick(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    ReYunTracking.setAdShow(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId(), "1");
                    Log.v(null, "ReYunTracking.setAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    // 加载下一个广告
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    Log.v(null, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) { }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });
        }

        // 加载广告
        if ( mInterstitialAd.isAdReady() ) {
            // With show false, as in the constructor's preload, a ready ad is left in place for a
            // later show.
            if (show) {
                // 展示广告
                mInterstitialAd.show(activity);
            } else {
                Log.v(TAG, "ad is ready");
            }
        } else {
            // 需要先加载广告，并且加载后调用isAdReady返回true时才能展示广告
            mInterstitialAd.load();
            Log.v(TAG, "mInterstitialAd is NOT ready");
        }
    }

    // 展示插屏ad
    public void showInterstitialAd() {
        initInterstitialAd(true);
    }

    // 渲染全屏视频ad
    public void initFullScreenVideoAd(boolean show) {
        initInterstitialAd(show);
    }

    // 展示全屏视频ad
    public void showFullScreenVideoAd() {
        showInterstitialAd();
    }

    public void hideFullScreenVideoAd() {
    }


    /**
     * rewardAutoShow records a show request made while no ad was ready; onRewardedVideoAdLoaded
     * consumes it once. rewardWhenClose is set by onReward and reported at close, giving one
     * success per rewarded view and one failure per view closed unrewarded.
     */
    private boolean rewardAutoShow = false;
    private boolean rewardWhenClose = false;
    private ATRewardVideoAd mRewardVideoAd;
    // 渲染激励视频ad
    public void initRewardAd(boolean show) {
        // 初始化
        if(mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);

            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    if(rewardAutoShow) {
                        // Cleared before the call, so a successful show leaves no request pending;
                        // if the ad is still not ready, the call sets the flag again.
                        rewardAutoShow = false;
                        showRewardAd();
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    // A load failure is reported to the script only while a show is pending:
                    // error code "4004" as success, every other code as failure.
                    if (rewardAutoShow) {
                        if (adError.getCode().equals("4004")) {
                            Jsni.java2JsEvent("playADSuccess");
                        } else {
                            Jsni.java2JsEvent("playADFailed");
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                    ReYunTracking.setAdShow(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId(), "1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                    // A play failure is reported to the script at once, whatever rewardWhenClose
                    // holds.
                    Jsni.java2JsEvent("playADFailed");
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                    // 加载下一个广告
                    mRewardVideoAd.load();
                    // Each close reports exactly one result and resets the flag, so a later
                    // unrewarded view is not credited with an earlier reward.
                    if(rewardWhenClose) {
                        rewardWhenClose = false;
                        Jsni.java2JsEvent("playADSuccess");
                    } else {
                        Jsni.java2JsEvent("playADFailed");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                    ReYunTracking.setAdClick(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId());
                }

                @Override
                public void onReward(ATAdInfo adInfo) {
                    // 发放奖励
                    rewardWhenClose = true;
                }
            });
        }

        // 加载广告
        if ( mRewardVideoAd.isAdReady()) {
            if (show) {
                // 展示广告
                mRewardVideoAd.show(activity);
            } else {
                Log.v(TAG, "ad is ready");
            }
        } else {
            // 需要先加载广告，并且加载后调用isAdReady返回true时才能展示广告
            mRewardVideoAd.load();
            // A preload with show false also clears any pending request; a show request sets it so
            // that onRewardedVideoAdLoaded shows the ad.
            rewardAutoShow = show;
        }
    }

    public void showRewardAd() {
        initRewardAd(true);
    }

    public void hideRewardAd() {
    }

    private ATSplashAd splashAd;
    private int expressViewWidth;
    private int expressViewHeight;
    private FrameLayout mSplashContainer;
    private final boolean countDownSplash = false;
    private View splashView;
    private View bannerView;

    // 渲染splashAd
    public void initSplashAd(boolean autoShow) {
        // hideSplashAd sets splashAd and the container to null, so the next call builds a new ad
        // object and inflates a new container with its close text.
        if(splashAd == null) {
            if(mSplashContainer == null) {
                // The inflated layout fills the whole content area and covers the game until
                // hideSplashAd removes it; its text view acts as the close button.
                mSplashContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.topon_splash, null);
                // 点击按钮关闭开屏广告
                TextView closeButton = mSplashContainer.findViewById(R.id.toponTextView);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSplashAd();
                    }
                });
                // This layer is added after the banner container, so it is drawn over the banner
                // as well.
                FrameLayout.LayoutParams mSplashContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mSplashContainerParam.gravity = Gravity.CENTER;
                activity.addContentView(mSplashContainer, mSplashContainerParam);
            }
            // 开屏广告初始化
            splashAd = new ATSplashAd(activity, splashId, new ATSplashAdListener() {
                @Override
                public void onAdLoaded() {
                    if (autoShow) {
                        splashAd.show(activity, mSplashContainer);
                    }
                }

                @Override
                public void onNoAdError(AdError adError) {
                    hideSplashAd();
                }

                @Override
                public void onAdShow(ATAdInfo adInfo) {
                    ReYunTracking.setAdShow(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId(), "1");
                }

                @Override
                public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd iatSplashEyeAd) {
                    hideSplashAd();
                }

                @Override
                public void onAdClick(ATAdInfo adInfo) {
                    ReYunTracking.setAdClick(adInfo.getAdsourceId(), adInfo.getTopOnPlacementId());
                }
            });
            ATSplashAd.checkSplashDefaultConfigList(activity, splashId,null);
        }
    }

    // 展示splashAd
    public void showSplashAd() {
        // Takes effect only after an earlier splash was hidden; while splashAd is still set, the
        // call does nothing.
        initSplashAd(true);
    }

    /**
     * Clears the container's children and takes the container off the screen. Both steps are
     * null-checked, so repeated calls do nothing more.
     */
    public void hideSplashAd() {
        if(mSplashContainer != null) {
            mSplashContainer.removeAllViews();
            ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
            mSplashContainer = null;
        }
        if(splashAd != null) {
            // Destroys the SDK splash object after its views are gone from the screen.
            splashAd.onDestory();
            splashAd = null;
        }
    }
}
