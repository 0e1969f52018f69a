/*
 * Shows a Unity Ads interstitial placement on request. init stores the activity and initializes
 * the SDK in test mode under its own game ID. InterstitialShow shows the placement when it is
 * ready and otherwise initializes again without showing. The inner listener ignores every event,
 * so nothing follows a finished or failed ad.
 */
package Unity.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Xin_UnityInterstitialAd {
    private static Activity myactivity;
    private String unityGameID = "UNITY_INTERSTITIAL_GAME_ID";
    private Boolean testMode = true;
    private String placementId = "interstitial";

    private UnityInterstitialAdListener unityAdsListener = null;

    public void init(Activity activity) {
        myactivity =activity;
        unityAdsListener = new UnityInterstitialAdListener();
        UnityAds.initialize(myactivity, unityGameID,unityAdsListener, testMode);
    }

    public void InterstitialShow() {
        Log.d("111111","*******************************************");
        // When the placement is not ready, the call shows nothing, so the caller must try again
        // later.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(myactivity, placementId);
        }else {
            UnityAds.initialize(myactivity, unityGameID,unityAdsListener, testMode);
        }
    }


    private class UnityInterstitialAdListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
