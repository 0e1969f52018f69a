/*
 * Loads an AdMob rewarded ad and, once the user earns the reward, tells the Unity side which
 * reward slot to grant. Init stores the activity and performs the first load. showRewardedad shows
 * the ad only if it has loaded, and its close callback replaces the field with a freshly built ad
 * that starts loading for the next show. The id passed to showRewardedad is forwarded to Unity as
 * a string through UnitySendMessage.
 */
package Google.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.player.UnityPlayer;

public class Xin_RewardedAd {
    private RewardedAd rewardedAd;
    private Activity ac = null;
    private  int ID=0;
    public void Init(Activity activity) {
        ac = activity;
        createAndLoadRewardedAd();
    }
    /**
     * Builds a new ad object on every call and overwrites the field, so the returned reference and
     * the field name the same instance. Load results are not acted on.
     */
    public RewardedAd createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(ac, "ca-app-pub-3940256099942544/5224354917");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    /**
     * Reloads the current instance. If that load fails, a brand new ad is built and loaded in its
     * place, with no further retry if that one fails too.
     */
    public void loadRewardedad() {
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                rewardedAd = createAndLoadRewardedAd();
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }
    public void showRewardedad(int id) {
        // Requires Init first, since rewardedAd is read directly. When the ad is not loaded, the
        // call only logs and shows nothing.
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                }
                @Override
                public void onRewardedAdClosed() {
                    Log.d("-----====", "--------------------------------------------------");
                    // A fresh ad replaces the one just shown, so the next showRewardedad has a
                    // newly loading ad to use.
                    rewardedAd = createAndLoadRewardedAd();
                }
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // Only ids 1 to 4 reach Unity. For example, id 3 sends the string "3" to
                    // method VideoHandleAds on the Unity object named Android_Unity_Ads, while id
                    // 0 or 5 sends nothing.
                    if (id==1){
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads", "VideoHandleAds", Integer.toString(1));
                    } else if (id==2){
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads", "VideoHandleAds", Integer.toString(2));
                    }else if (id==3){
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads", "VideoHandleAds", Integer.toString(3));
                    }else if (id==4){
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads", "VideoHandleAds", Integer.toString(4));
                    }
                }
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    Log.d("11111111", "--------------------------------------------------");
                }
            };

            rewardedAd.show(ac, adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

}
