/*
 * Drives UnityPlayerActivity the way the game does, through UnityGame's launch, call and settle.
 * Each test starts from a freshly launched activity with the advertising-id service bound. It
 * checks either the views in the activity's content or the lines written to the log. log joins
 * every captured entry as "tag: message", and count counts occurrences of a text in it, so
 * assertions depend on the exact wording logged by the activity and by the ad and billing classes.
 */
package cool.uuu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.ads.identifier.AdvertisingIdService;

import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import velvaVex.GooglePay;
import velvaVex.SDKHelper;

/** Each job of the activity, reached as the game reaches it, through UnityGame's host. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Content holding only the player view. Expected layouts append each added ad view after it,
     * in the order they were added.
     */
    private static final String PLAYER = "content: UnityPlayer;";

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() throws Exception {
        // launch has already settled the looper, so the ads and billing set up at start have
        // finished loading before each test body runs.
        controller = UnityGame.launch();
        activity = controller.get();
    }

    private void call(String... words) throws Exception {
        UnityGame.call(activity, words);
    }

    private static String log() {
        return ShadowLog.getLogs().stream().map(l -> l.tag + ": " + l.msg).collect(Collectors.joining("\n"));
    }

    private static int count(String line) {
        // Pattern.quote makes the text literal, and limit -1 keeps trailing empty pieces so a
        // match at the very end still counts. For example, "a x b x" split on "x" gives three
        // pieces, so the count is 2.
        return log().split(Pattern.quote(line), -1).length - 1;
    }

    @Test
    public void launchHostsThePlayerAndStartsAdsAndBilling() {
        assertEquals(PLAYER, UnityGame.content(activity));
        assertTrue(log().contains("AudienceNetworkAds: initialize"));
        assertTrue(log().contains("MobileAds: initialized"));
        assertTrue(log().contains("UnityAds: initialized"));
        assertTrue(log().contains("GooglePay: Setup finished"));
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        // Drops the launch entries so the counts below see only this test's events.
        ShadowLog.clear();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        // A multi-character key event. Together with the two key events and two motion events
        // below, this makes the five injectEvent entries.
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        Intent newest = new Intent("newest");
        activity.onNewIntent(newest);
        // The resume from launch was cleared above, so this chain logs two pauses, one resume and
        // one quit.
        controller.pause().resume().pause().stop().destroy();

        assertEquals(5, count("Unity: injectEvent"));
        assertTrue(log().contains("Unity: configurationChanged"));
        assertTrue(log().contains("Unity: windowFocusChanged false"));
        assertEquals(2, count("Unity: pause"));
        assertEquals(1, count("Unity: resume"));
        assertEquals(1, count("Unity: quit"));
        assertEquals(newest, activity.getIntent());
    }

    @Test
    public void googleInterstitialShowsWhenLoadedAndRequestsAFreshOne() throws Exception {
        activity.ShowChaPing(0);
        activity.ShowChaPing1(0); // nothing loaded: the one already requested is kept
        // Launch had loaded one ad, which ShowChaPing showed, and its replacement load only lands
        // during settle. The result is one show and two loads, with an ad ready for the next call.
        UnityGame.settle(activity);
        assertEquals(1, count("InterstitialAd: show ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(2, count("InterstitialAd: loaded ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        call("ShowChaPing1", "0");
        assertEquals(2, count("InterstitialAd: show ADMOB_INTERSTITIAL_AD_UNIT_ID"));
    }

    @Test
    public void googleRewardedSendsIdsOneToFourAndLoadsTheNextAd() throws Exception {
        call("ShowGoogleReward", "2");
        assertTrue(log().contains("UnitySendMessage Android_Unity_Ads VideoHandleAds 2"));
        assertEquals(2, count("RewardedAd: loaded"));
        // Ids outside one to four still show the ad, and the second show is logged, but no message
        // is sent to the game.
        call("ShowGoogleReward", "5");
        assertEquals(2, count("RewardedAd: show"));
        assertEquals(1, count("UnitySendMessage"));
        // Goes through the activity's public field Rewarded, as UnityGame.call resolves
        // "field.method".
        call("Rewarded.loadRewardedad");
        call("ShowGoogleReward", "4");
        assertTrue(log().contains("UnitySendMessage Android_Unity_Ads VideoHandleAds 4"));
    }

    @Test
    public void googleBannerGoesTopOrBottomAndIsRemoved() throws Exception {
        call("loadGoogleBanner", "1");
        assertEquals(PLAYER + " AdView TOP CENTER;", UnityGame.content(activity));
        call("GoogleSetVisableBanner");
        // The second close finds no banner and leaves the content unchanged.
        call("GoogleSetVisableBanner");
        assertEquals(PLAYER, UnityGame.content(activity));
        call("loadGoogleBanner", "2");
        assertEquals(PLAYER + " AdView BOTTOM CENTER;", UnityGame.content(activity));
    }

    @Test
    public void unityRewardedSendsTheIdOnCompletion() throws Exception {
        call("ShowVideoAD", "3");
        assertTrue(log().contains("Unity: UnitySendMessage Android_Unity_Ads VideoHandleAds 3"));
        // As with Google rewards, an out-of-range id sends nothing, so the count stays at the one
        // message from id 3.
        call("ShowUnityRreard", "10");
        assertEquals(1, count("UnitySendMessage"));
    }

    @Test
    public void unityInterstitialShowsWhenReady() throws Exception {
        call("ShowUnityInterstitial");
        assertTrue(log().contains("UnityAds: show interstitial"));
        assertFalse(log().contains("UnitySendMessage"));
    }

    @Test
    public void unityBannerGoesTopIsReplacedAtTheBottomAndRemoved() throws Exception {
        call("ShowUnityBanner", "1");
        assertEquals(PLAYER + " View TOP CENTER;", UnityGame.content(activity));
        call("SwitchBannerAdvertisement", "2");
        assertEquals(PLAYER + " View BOTTOM CENTER;", UnityGame.content(activity));
        // Called from a thread that is not main, as the game calls it. The views only leave the
        // content once settle runs what was posted to the main looper.
        Thread game = new Thread(() -> { activity.SetVisableBanner(); activity.SetVisableBanner(); });
        game.start();
        game.join();
        UnityGame.settle(activity);
        assertEquals(PLAYER, UnityGame.content(activity));
    }

    @Test
    public void facebookRewardedVideoPlaysOnceLoaded() throws Exception {
        call("loadFacebookReward");
        assertTrue(log().contains("RewardedVideoAd: show FB_REWARDED_VIDEO_PLACEMENT_ID"));
        assertTrue(log().contains("Rewarded video completed!"));
    }

    @Test
    public void facebookBannerGoesToTheBottomAndIsRemoved() throws Exception {
        call("loadFacebookBanner", "1");
        // Gravity 1 still places the Facebook banner at the bottom.
        assertEquals(PLAYER + " AdView BOTTOM CENTER;", UnityGame.content(activity));
        call("FaceBanner.FacebookBannerClose");
        call("FaceBanner.FacebookBannerClose");
        assertEquals(PLAYER, UnityGame.content(activity));
    }

    @Test
    public void facebookInterstitialShowsAndReloadsAfterDismissal() throws Exception {
        call("loadFacebookLnterstitial");
        assertTrue(log().contains("InterstitialAd: show FB_INTERSTITIAL_PLACEMENT_ID"));
        // Two loads: one before the show and one requested after the ad is dismissed.
        assertEquals(2, count("InterstitialAd: loaded FB_INTERSTITIAL_PLACEMENT_ID"));
    }

    @Test
    public void advertisingIdIsLoggedFromPlayServices() throws Exception {
        call("ObtainAAID");
        // The id is read on background work, so settling repeats, up to 50 times, until the log
        // line appears.
        for (int i = 0; i < 50 && !log().contains("adid:"); i++) UnityGame.settle(activity);
        assertTrue(log().contains("MainActivity: adid:  " + AdvertisingIdService.ID));
    }

    @Test(expected = IllegalStateException.class)
    public void advertisingIdIsNotReadOnTheMainThread() throws Exception {
        // The test body runs on the main looper's thread, so the client refuses the call before
        // binding.
        AdvertisingIdClient.getGoogleAdId(activity);
    }

    @Test
    public void purchaseEndsUnpaidUnlessTheStoreAnswersPaid() throws Exception {
        // Code 1 buys zombiesurvival10. settle answers the store screen with RESULT_OK, but
        // IabHelper reports unpaid because paid is still false.
        call("GooglePlayPay", "1");
        assertTrue(log().contains("UnityGame: store screen com.android.vending.billing.PURCHASE"));
        assertTrue(log().contains("IabHelper: purchase zombiesurvival10 unpaid"));
        assertFalse(log().contains("UnitySendMessage"));

        // mHelper is the static helper that launch created, so setting paid affects the following
        // purchase in this test.
        GooglePay.mHelper.paid = true;
        call("GooglePlayPay", "1");
        assertTrue(log().contains("UnitySendMessage Android_Unity_Ads GoogleZHifuSuccess 1"));
    }

    @Test
    public void emptyOrUnknownCodesAndOtherResultsBuyNothing() throws Exception {
        GooglePay.mHelper.paid = true;
        SDKHelper.PayShow("", "7");
        // Neither an empty nor an unknown code starts a store screen.
        SDKHelper.PayShow("9", "7");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // 99 is not the purchase request code, so IabHelper ignores this result and no purchase is
        // reported.
        activity.onActivityResult(99, Activity.RESULT_OK, new Intent());
        UnityGame.settle(activity);
        assertFalse(log().contains("IabHelper: purchase"));
        assertFalse(log().contains("UnitySendMessage"));
    }

    @Test
    public void outGameAsksAndCancelKeepsTheGame() throws Exception {
        call("OutGame", "0");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage());
        // Cancelling must close the dialog and leave the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        UnityGame.settle(activity);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
