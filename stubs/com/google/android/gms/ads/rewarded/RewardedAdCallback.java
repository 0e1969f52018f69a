package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' rewarded show callback: the ad service is not rebuilt here. */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
