/*
 * Manages one AdMob interstitial that is requested at startup and requested again after each
 * close. Init must run before any other method, because requestNewInterstitial reads the ad
 * without a null check.
 */
package Google.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Xin_InterstitialAd {
    private static final String AD_UNIT_ID ="ADMOB_INTERSTITIAL_AD_UNIT_ID";

    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    private InterstitialAd interstitialAd;

    public void Init(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        requestNewInterstitial();
        bindAdListener();
    }

    /**
     * When no ad is ready, this call only starts a request, so the caller has to call again later
     * to actually show one.
     */
    public void showInterstitial() {
        // Show the ad if it's ready. Otherwise request a new one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }
    /**
     * The request is skipped while one is loading or already loaded, so repeated show calls made
     * before a load completes start at most one request.
     */
    public void requestNewInterstitial() {
        // Request a new ad if one isn't already loading or loaded.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest =new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void bindAdListener() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad starts the next request, so the following showInterstitial
                // normally finds a loaded ad. Load failures are ignored, and nothing retries until
                // the next show call.
                requestNewInterstitial();
            }
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
            }
        });
    }

}
