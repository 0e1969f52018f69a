package com.unity3d.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Unity Ads: initialisation finishes on the main looper, after which every placement
 * is ready; a show on an activity plays the ad to its completed end, and the placement loads again
 * on the main looper. Every listener given to initialize is kept and told of each event. The ad
 * service is not rebuilt here.
 */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * Empty here; the real enum names error kinds.
     */
    public enum UnityAdsError { }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> reloading = new HashSet<>();
    private static Application application;
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialize(activity, gameId, null, testMode);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        if (application != activity.getApplication()) { // a new process: the SDK starts afresh
            application = activity.getApplication();
            listeners.clear();
            reloading.clear();
            initialized = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                Log.i("UnityAds", "initialized " + gameId);
            });
        }
        if (listener != null) listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return initialized && !reloading.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (activity == null || !isReady(placementId)) return;
        reloading.add(placementId);
        Log.i("UnityAds", "show " + placementId);
        for (IUnityAdsListener listener : listeners) listener.onUnityAdsStart(placementId);
        // Always COMPLETED at once; the real ad may end SKIPPED or ERROR.
        for (IUnityAdsListener listener : listeners) listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).post(() -> {
            reloading.remove(placementId);
            for (IUnityAdsListener listener : listeners) listener.onUnityAdsReady(placementId);
        });
    }
}
