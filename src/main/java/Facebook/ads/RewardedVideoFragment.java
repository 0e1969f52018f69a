/*
 * Loads a Facebook rewarded video and plays it as soon as loading finishes. Init is the only entry
 * point: it tears down any ad left from an earlier call, builds a new one for the given activity,
 * attaches a listener and starts the load. Every callback only logs, except onAdLoaded, which
 * calls show on whatever ad the field holds at that moment.
 */
package Facebook.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class RewardedVideoFragment {
    /**
     * Holds the ad created by the latest Init call, and each new call replaces it.
     */
    private RewardedVideoAd rewardedVideoAd;

    private final String TAG = RewardedVideoFragment.class.getSimpleName();

    public void Init(Activity myactivity){
        // A second Init destroys the previous ad before replacing it, so each object keeps at most
        // one ad instance.
        if(rewardedVideoAd != null){
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        rewardedVideoAd = new RewardedVideoAd(myactivity, "FB_REWARDED_VIDEO_PLACEMENT_ID");

        // Set listeners for the Ad
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {

            // 广告加载失败时调用
            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            // 广告加载完成后收到这个回调，即可以show的时候。
            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad was loaded. Now let's show the ad.
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");

                // Showing is tied to the load callback, so the video appears without a separate
                // show call. The field is used rather than the callback's ad argument, so after a
                // later Init it refers to the newer ad.
                rewardedVideoAd.show();
            }

            // 在广告被点击后调用
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            // 广告展示的时候调用
            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video View Impression - the video started playing
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            // 视频播放完成回调
            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
            }

            // Called after Rewarded Video View is closed.
            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
            }
        });

        // The listener is attached before loading starts, so the load result reaches it.
        rewardedVideoAd.loadAd();
    }
}
