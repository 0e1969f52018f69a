package com.facebook.ads;

/** Stand-in for Facebook Audience Network's ad listener: the ad service is not rebuilt here. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
