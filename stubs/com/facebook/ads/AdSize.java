package com.facebook.ads;

/** Stand-in for Facebook Audience Network's banner sizes: the ad service is not rebuilt here. */
public enum AdSize {
    BANNER_HEIGHT_50
}
