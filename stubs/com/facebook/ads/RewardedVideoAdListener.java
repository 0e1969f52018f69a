package com.facebook.ads;

/** Stand-in for Facebook Audience Network's rewarded video listener: the ad service is not rebuilt here. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
