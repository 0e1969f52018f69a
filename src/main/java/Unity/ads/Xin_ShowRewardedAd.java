/*
 * Shows a Unity Ads rewarded video and reports a completed view back to Unity game code. init
 * stores the activity and initializes the SDK in test mode with an inner listener. RewardedShow
 * records which reward id is in play and shows the placement if it is ready; otherwise it
 * initializes again and shows nothing. When the listener hears that a video finished with
 * COMPLETED, it sends the stored id to the Unity object.
 */
package Unity.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class Xin_ShowRewardedAd {
    /**
     * Static, so all instances share the activity from the most recent init.
     */
    private static Activity myactivity;
    private String unityGameID = "UNITY_GAME_ID";
    private Boolean testMode = true;
    private String placementId = "rewardedVideo";
    /**
     * Reward id from the latest RewardedShow call, read later by the finish callback. It stays 0
     * until the first call.
     */
    private int ID=0;


    private UnityAdsListener unityAdsListener = null;

    public void init(Activity activity) {
        myactivity =activity;
        unityAdsListener = new UnityAdsListener();
        UnityAds.initialize(myactivity, unityGameID,unityAdsListener, testMode);
    }

    public void RewardedShow(int id) {
        // The id is saved before the readiness check because the finish callback has no id of its
        // own and must know which reward to report.
        ID = id;
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(myactivity, placementId);
        }else {
            // When the ad is not ready, the SDK is initialized again with the same listener, and
            // the caller must call RewardedShow again once the ad is ready.
            UnityAds.initialize(myactivity, unityGameID,unityAdsListener, testMode);
        }
    }

    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {
            Log.d("111111","*******************************************");
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d("22222","*******************************************");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // The placement name s is not checked, so only the finish state and the stored ID
            // decide whether a message is sent.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                Log.d("333","*******************************************");
                // IDs 1 to 9 are forwarded as their decimal string. For example, ID 7 sends "7" to
                // VideoHandleAds on Android_Unity_Ads, while any other value, including the
                // initial 0, sends nothing.
                if (ID==1){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(1));
                } else if (ID==2){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(2));

                }else if (ID==3){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(3));

                }else if (ID==4){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(4));

                }else if (ID==5){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(5));

                }else if (ID==6){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(6));

                }else if (ID==7){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(7));

                }else if (ID==8){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(8));

                }else if (ID==9){
                    UnityPlayer.UnitySendMessage("Android_Unity_Ads","VideoHandleAds",  Integer.toString(9));

                }
            } else if (finishState == UnityAds.FinishState.SKIPPED) {
                // Skipped and failed videos are only logged and grant no reward.
                Log.d("444","*******************************************");
            } else if (finishState == UnityAds.FinishState.ERROR) {
                Log.d("555","*******************************************");
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
