/*
 * Places one AdMob banner over the activity's content, centred at the top or bottom, and asks it
 * to load an ad. closeBanner takes the banner down. Init calls closeBanner first, then builds a
 * new AdView, adds it with addContentView and requests an ad. closeBanner clears the field at
 * once, then removes and destroys the old view on the UI thread.
 */
package Google.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner added over the activity's content at the top or bottom.
 */
public class Xin_BannerAd {
    private static final String AD_UNIT_ID ="ADMOB_BANNER_AD_UNIT_ID";

    /**
     * Static, so every instance shares it, and closeBanner posts to the activity that the most
     * recent Init on any instance was given.
     */
    private static Activity myactivity;
    private AdView adView;

    public void Init(Activity activity,int ID) {
        // A banner from an earlier Init is taken down first, so it is not left on screen.
        closeBanner();
        myactivity = activity;
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // ID 1 puts the banner at top centre and ID 2 at bottom centre. Any other value leaves the
        // gravity unset.
        if (ID==1){
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }else if(ID==2){
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // addContentView adds the banner beside the existing content and does not replace it.
        myactivity.addContentView(adView, params);

        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void closeBanner() {
        final AdView view = adView;
        // The field is cleared before the removal runs. A second closeBanner straight after finds
        // null and does nothing, and a later Init can set a new view while the old one is still
        // being removed.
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
