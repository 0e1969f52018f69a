package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad listener: the ad service is not rebuilt here. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
