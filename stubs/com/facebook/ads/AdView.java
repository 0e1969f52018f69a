package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner: a plain view whose load succeeds and reaches
 * the listener on the main looper. The ad service is not rebuilt here.
 */
public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            Log.i("AdView", "loaded " + placementId);
            listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
