package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Unity Ads' banners: a load hands a plain 320x50 view to the listener on the main
 * looper; destroy takes that view off its parent and reports it unloaded. The ad service is not
 * rebuilt here.
 */
public class UnityBanners {
    private static IUnityBannerListener listener;
    private static View banner;
    private static String placement;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        // A blank view; the real banner shows an ad.
        View view = new View(activity);
        view.setMinimumWidth(320);
        view.setMinimumHeight(50);
        new Handler(Looper.getMainLooper()).post(() -> {
            banner = view;
            placement = placementId;
            listener.onUnityBannerLoaded(placementId, view);
        });
    }

    public static void destroy() {
        if (banner == null) return;
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
        banner = null;
        listener.onUnityBannerUnloaded(placement);
    }
}
