package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialisation status: the ad service is not rebuilt here. */
public class InitializationStatus {
}
