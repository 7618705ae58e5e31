package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for a loaded CSJ rewarded video: showing it plays it through and rewards at once. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onRewardVerify(true);
        listener.onAdClose();
    }
}
