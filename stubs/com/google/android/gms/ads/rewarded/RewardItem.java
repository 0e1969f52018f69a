package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' reward: the ad service is not rebuilt here. */
public interface RewardItem {
}
