package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner sizes: the ad service is not rebuilt here. */
public enum AdSize {
    BANNER
}
