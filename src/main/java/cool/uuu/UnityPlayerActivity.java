/*
 * Hosts the Unity player as the only content view of an activity and passes lifecycle, focus,
 * configuration and input events to it. It also exposes public methods the game calls to show ads,
 * start a purchase or ask to quit. onCreate stores the activity in the static uact, builds the
 * player, hands the activity to SDKHelper and then starts the ad SDKs, so every ad wrapper later
 * receives uact as its context. Some ad calls are posted to the UI thread with runOnUiThread,
 * while others run on the caller's thread. Purchase results come back through onActivityResult to
 * GooglePay.mHelper.
 */
package cool.uuu;

import Facebook.ads.RewardedVideoFragment;
import Facebook.ads.Xin_FacebookBannerAd;
import Facebook.ads.Xin_FacebookInterstitialAd;

import Google.ads.Xin_BannerAd;
import Google.ads.Xin_InterstitialAd;
import Google.ads.Xin_RewardedAd;

import Unity.ads.Xin_ShowRewardedAd;
import Unity.ads.Xin_UnityBannerAd;
import Unity.ads.Xin_UnityInterstitialAd;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velvaVex.GooglePay;
import velvaVex.SDKHelper;

public class UnityPlayerActivity extends Activity
{
    private static final String TAG = UnityPlayerActivity.class.getSimpleName();

    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code

    /**
     * Set at the very start of onCreate, before PreloadAds runs, because the ad wrappers and their
     * Init calls all receive it as their activity.
     */
    public static UnityPlayerActivity uact;
    // google
    private Xin_InterstitialAd GoogleInter = new Xin_InterstitialAd();
    public Xin_BannerAd Ban = new Xin_BannerAd();
    public Xin_RewardedAd Rewarded = new Xin_RewardedAd();
    // google
    /*** 喵星人 ***/
    public Xin_ShowRewardedAd reward = new Xin_ShowRewardedAd();

    public Xin_UnityInterstitialAd inter = new Xin_UnityInterstitialAd();

    public Xin_UnityBannerAd intBanner = new Xin_UnityBannerAd();
    /*** 喵星人 ***/

    /*** facebook ***/
    public RewardedVideoFragment Faceinty = new RewardedVideoFragment();
    public Xin_FacebookBannerAd FaceBanner = new Xin_FacebookBannerAd();
    public Xin_FacebookInterstitialAd faceInter = new Xin_FacebookInterstitialAd();
    /*** facebook ***/

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        uact = this;
        // The window feature has to be requested before setContentView adds content, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The player is created and installed as the whole content view in one step, and focus is
        // requested so key events reach it.
        setContentView(mUnityPlayer = new UnityPlayer(this));
        mUnityPlayer.requestFocus();

        // Stores this activity for SDKHelper's later dialogs and purchase callbacks, and queues
        // GooglePay setup on the UI thread.
        SDKHelper.init(this);

        PreloadAds();
    }

    /**
     * Initializes both ad networks, sets up the reward, inter, intBanner, Rewarded and faceInter
     * wrappers, and queues the first Google interstitial load. Ban, FaceBanner and Faceinty are
     * not set up here; each is initialized only by its own load method below.
     */
    public void PreloadAds() {
        // 首先初始化Audience Network SDK，其次再初始化Google Mobile SDK
        AudienceNetworkAds.initialize(this);

        // 初始化Google SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion result is ignored, and the wrappers below are initialized right away
            // without waiting for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        reward.init(UnityPlayerActivity.uact);
        inter.init(UnityPlayerActivity.uact);
        intBanner.init(UnityPlayerActivity.uact);
        Rewarded.Init(UnityPlayerActivity.uact);
        faceInter.Init(UnityPlayerActivity.uact);

        loadGoogleInterstitial();
    }

    //显示谷歌插屏，adID 不影响结果
    public void ShowChaPing(final int adID) {
        showGoogleInterstitial();
    }
    //显示谷歌插屏，adID 不影响结果
    public void ShowChaPing1(final int adID) {
        showGoogleInterstitial();
    }

    //切换喵星人 banner
    public void SwitchBannerAdvertisement(final int adID) {
        ShowUnityBanner(adID);
    }
    //关闭喵星人 banner
    public void SetVisableBanner(){
        UnitySetVisableBanner();
    }

    //显示视频广告（喵星人）
    public void ShowVideoAD(final int adID) {
        ShowUnityRreard(adID);
    }
    //喵星人
    public void ShowUnityRreard(int id){
        reward.RewardedShow(id);
    }
    //喵星人
    public void ShowUnityInterstitial(){
        inter.InterstitialShow();
    }
    //喵星人
    public void ShowUnityBanner(int id) {
        intBanner.ToggleBannerAd(id);
    }
    //喵星人
    public void UnitySetVisableBanner(){
        intBanner.UnityBannerClose();
    }
    /**
     * The id argument is ignored. The exit dialog is built inside runOnUiThread because Android
     * dialogs are shown from the UI thread.
     */
    public void OutGame(int id){
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                SDKHelper.onExit();
            }
        });
    }

    //Google
    /**
     * 显示激励广告
     * @param id
     */
    public void ShowGoogleReward(final int id){
        // Posted to the UI thread, so this method returns before the rewarded ad is shown.
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Rewarded.showRewardedad(id);
            }
        });
    }

    /***
     * 加载谷歌横幅
     * @param id
     */
    public void loadGoogleBanner(final int id) {
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Ban is initialized here, with the given id, each time this runs rather than in
                // PreloadAds.
                Ban.Init(UnityPlayerActivity.uact, id);
            }
        });
    }

    /***
     * 关闭谷歌横幅
     */
    public void GoogleSetVisableBanner(){
        // Unlike loading, closing the banner runs on the caller's thread.
        Ban.closeBanner();
    }

    /***
     * 显示插屏广告
     */
    public void showGoogleInterstitial(){
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                GoogleInter.showInterstitial();
            }
        });
    }

    public void loadGoogleInterstitial(){
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // PreloadAds calls this once, and any later call runs Init on GoogleInter again.
                GoogleInter.Init(UnityPlayerActivity.uact);
            }
        });
    }

    /***
     * facebook激励视频
     */
    public void loadFacebookReward(){
        Log.d("FFFFFFFFFFFF", "*******************************************");

        // Runs on the caller's thread, and this is the only place Faceinty is initialized.
        Faceinty.Init(UnityPlayerActivity.uact);
    }
    /***
     * facebook横幅
     */
    // 加载
    public void loadFacebookBanner(final int id){
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                FaceBanner.Init(UnityPlayerActivity.uact, 2);
            }
        });
    }
    /***
     * facebook插屏
     */
    public void loadFacebookLnterstitial(){
        UnityPlayerActivity.this.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                faceInter.showAdWithDelay();
            }
        });
    }

    //在后台线程获取广告标识并打印到日志
    public void ObtainAAID(){
        // Starts a new single-thread executor on each call, shut down once the lookup ends; the ad
        // id lookup is kept off the main thread, and any exception is only printed.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            public void run() {
                try {
                    Log.e("MainActivity", "adid:  " + AdvertisingIdClient.getGoogleAdId(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // shutdown lets the queued lookup finish and then ends the thread; it does not wait for
        // the lookup.
        executor.shutdown();
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the last received intent available through getIntent().
        setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // The player is quit before the activity's own teardown runs.
        mUnityPlayer.quit();

        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        // Pause and resume are passed on after the framework call, so Unity follows the activity's
        // state.
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events go straight to Unity here. Down and up events take the
        // normal dispatch path and reach onKeyDown and onKeyUp below, which inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Touch and generic motion events are handed to Unity, and its result is returned as
        // whether the event was handled.
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    ///////////////////////////////////////内购///////////////////////////////////////
    /*IAP调用*/
    public void GooglePlayPay(String kind){
        // kind is ignored: the pay key is always "1", which PayShow matches to row 0 of skuArray.
        // The current time in milliseconds, as text, serves as the order id.
        SDKHelper.PayShow("1",System.currentTimeMillis()+"");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (GooglePay.mHelper != null &&
                !GooglePay.mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // super runs only when the helper exists and does not claim the result; when mHelper
            // is null, the result is dropped.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
