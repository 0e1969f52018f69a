package com.facebook.ads;

/** Stand-in for Facebook Audience Network's interstitial listener: the ad service is not rebuilt here. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
