package Facebook.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Facebook banner added over the activity's content at the top or bottom.
 */
public class Xin_FacebookBannerAd {
    /**
     * The activity is static, so it is shared by every instance and the last Init wins.
     */
    private static Activity myactivity;
    private AdView adView;

    public void Init(Activity activity,int ID) {
        // A banner from an earlier Init is taken down first, so it is not left on screen.
        FacebookBannerClose();
        myactivity = activity;
        adView = new AdView(activity, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The width is fixed at 1000 pixels, overriding the fill-parent width given just above.
        params.width = 1000;
        // An ID other than 1 or 2 leaves the default gravity.
        if (ID==1){
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }else if(ID==2){
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; //可根据需要设置不同的位置
        }
        myactivity.addContentView(adView, params);

        // The listener is bound before loadAd so load errors reach the toast.
        bindAdListener();
        adView.loadAd();

    }
    public void bindAdListener(){
        adView.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                Toast.makeText(myactivity, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * View removal runs on the UI thread because view hierarchy changes must happen there. The
     * field is cleared at once, so a second close finds no banner and does nothing.
     */
    public void FacebookBannerClose() {
        final AdView view = adView;
        adView = null;
        if (view != null) {
            myactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ViewGroup) view.getParent()).removeView(view);
                    view.destroy();
                }
            });
        }
    }
}
