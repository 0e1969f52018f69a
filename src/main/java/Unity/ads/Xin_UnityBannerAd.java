/*
 * Shows a Unity Ads banner over the activity's content, pinned to the top or bottom edge. init
 * registers an inner listener with UnityBanners and initializes the SDK. ToggleBannerAd records
 * the position and requests a banner, and the listener adds the delivered view to the activity
 * when it loads. bannerView tracks the banner on screen: load sets it, and close, toggle and the
 * unload callback clear it. Its value decides whether a toggle first destroys the old banner.
 */
package Unity.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class Xin_UnityBannerAd {
    /**
     * Static, so every instance shares it.
     */
    private static Activity myactivity;
    private String unityGameId = "UNITY_GAME_ID";
    private Boolean testMode = true;
    private String placementId="banner";
    private View bannerView;
    private UnityBannerListener unityBannerListener = null;
    /**
     * Position for the next banner: 1 means top, 2 means bottom, and any other value leaves the
     * layout's default gravity.
     */
    public int ID=0;
    public void init(Activity activity) {
        myactivity =activity;
        // The listener is set before initialization, so banner events from the first load already
        // reach it.
        UnityBanners.setBannerListener(new UnityBannerListener());
        UnityAds.initialize(myactivity, unityGameId,testMode);
    }

    public void UnityBannerClose(){
        // The field is cleared at once, so a second close, or an unload before the posted task
        // runs, cannot leave that task without its view.
        final View view = bannerView;
        bannerView = null;
        if(view!=null){
            // The view change is posted to the UI thread, where the view hierarchy must be
            // changed, and destroy follows the removal in the same task.
            myactivity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    ((ViewGroup) view.getParent()).removeView(view);
                    UnityBanners.destroy();
                }
            });
        }
    }

    /**
     * ID is set before loading because the load callback reads it to place the banner. With no
     * banner tracked, this only loads; otherwise it drops the reference, destroys the current
     * banner and loads a new one.
     */
    public void ToggleBannerAd(int id) {
        ID=id;
        if (bannerView==null){
            Log.d("111111","*******************************************");
            UnityBanners.loadBanner(myactivity, placementId);
        }else {
            Log.d("2222222","*******************************************");
            bannerView = null;
            UnityBanners.destroy();
            UnityBanners.loadBanner(myactivity, placementId);
        }
    }

    private class UnityBannerListener implements IUnityBannerListener{
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            // A banner already showing is detached on the UI thread. That removal may run later
            // than the assignment below, so it holds the old view itself.
            if (bannerView!=null){
                final View old = bannerView;
                myactivity.runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        ((ViewGroup) old.getParent()).removeView(old);
                    }
                });
            }
            Log.d("333333----","*******************************************");
            // Measuring with both specs 0, meaning unspecified, lets the banner report its natural
            // size.
            view.measure(0,0);
            int width=view.getMeasuredWidth();
            int height=view.getMeasuredHeight();
            bannerView = view;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.height=height;
            // For example, a banner measured at 320 by 50 pixels is laid out 350 wide and 50 high.
            // The width assignment replaces FILL_PARENT.
            params.width=width+30;// 比测量宽度略宽
            if (ID==1){
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }else if(ID==2){
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; //可根据需要设置不同的位置
            }
            // The view is added over the existing content rather than into a specific container,
            // so the gravity set above decides where it sits on screen.
            myactivity.addContentView(bannerView, params);
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            Log.d("4444----","*******************************************");
            // Clearing the field here makes the next ToggleBannerAd take the plain load branch
            // instead of destroying a banner first.
            bannerView = null;
        }

        @Override
        public void onUnityBannerShow(String placementId) {
            Log.d("555----","*******************************************");
        }

        @Override
        public void onUnityBannerClick(String placementId) {
            Log.d("666----","*******************************************");
        }

        @Override
        public void onUnityBannerHide(String placementId) {
            Log.d("777----","*******************************************");
        }

        @Override
        public void onUnityBannerError(String s) {
            Log.d(s,"*******************************************");
        }
    }
}
