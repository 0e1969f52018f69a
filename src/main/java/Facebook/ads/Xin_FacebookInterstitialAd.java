/*
 * Keeps a Facebook interstitial loaded so it can be shown on demand. Init records the activity,
 * creates the ad, attaches the listener and starts the first load. showAdWithDelay displays the ad
 * only when a loaded, still-valid one exists. The dismiss callback starts the next load, so a
 * later call has an ad ready. The activity is kept in a static field, so every instance shares the
 * one stored last.
 */
package Facebook.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Xin_FacebookInterstitialAd {
    private static Activity myactivity;
    private InterstitialAd interstitialAd;

    public void Init(Activity activity) {
        myactivity = activity;
        interstitialAd = new InterstitialAd(activity, "FB_INTERSTITIAL_PLACEMENT_ID");
        // Binding before loadAd makes sure the first load's callbacks are delivered to this
        // listener.
        bindAdListener();
        interstitialAd.loadAd();
    }
    public void bindAdListener() {
        // 创建InterstitialAdListener的实例，并且把它和InterstitialAd进行绑定。
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // 插页式广告显示时调用
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // 插页式广告关闭时调用
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
                // Reloading right after dismissal keeps one ad in reserve. A failed load is only
                // logged, and nothing retries it.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // 插页式广告由于错误导致失败时调用
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // 当一个广告响应被收到，而且它的数据被加载到了一个广告实例时调用
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // 当一个广告被点击时调用
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // 当广告展示时调用
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
    }
    /**
     * Shows the ad at once when possible and otherwise returns silently, without queuing a later
     * show. Calling this before Init also just returns, because the field is still null.
     */
    public void showAdWithDelay() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // 检查这个广告是否已经失效。
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // 显示这个插页式广告（全屏显示，覆盖App）
        interstitialAd.show();
    }

}
