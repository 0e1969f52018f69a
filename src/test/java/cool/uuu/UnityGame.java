package cool.uuu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdService;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import velvaVex.SDKHelper;

/**
 * The start: plays the host's part for UnityPlayerActivity and no more. It launches the activity
 * from the launcher intent, makes the game's calls given in -Dcalls (";" between calls, " " between
 * a name and its arguments), runs the main looper after each, answers a store screen, lends the
 * device's Play services stand-in and prints the log and, after each call, what the content holds;
 * last, a dialog that shows. Run it as the README says; a plain "mvn test" leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGame {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = launch().get();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) continue;
            System.out.println("> " + call.trim());
            call(activity, call.trim().split("\\s+"));
            System.out.println(content(activity));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("dialog: " + shadowOf(dialog).getMessage());
    }

    /** What the activity's content holds: each child's class and gravity. */
    static String content(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        StringBuilder views = new StringBuilder("content:");
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            views.append(' ').append(child.getClass().getSimpleName()).append(gravity < 0 ? "" : " " + Gravity.toString(gravity)).append(';');
        }
        return views.toString();
    }

    /** Lends the device's advertising-id service, then starts the activity from the launcher intent. */
    static ActivityController<UnityPlayerActivity> launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", AdvertisingIdService.class.getName()), new AdvertisingIdService());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class, launcher).setup();
        settle(controller.get());
        return controller;
    }

    /**
     * Makes one of the game's calls by name, as Unity's AndroidJavaObject.Call does: a public
     * method of the activity, a method of one of its public fields, or a static of SDKHelper.
     */
    static void call(UnityPlayerActivity activity, String... words) throws Exception {
        String[] name = words[0].split("\\.");
        Object target = activity;
        if (name[0].equals("SDKHelper")) target = null;
        else if (name.length == 2) target = UnityPlayerActivity.class.getField(name[0]).get(activity);
        Class<?> type = target == null ? SDKHelper.class : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name[name.length - 1]) || method.getParameterCount() != words.length - 1) continue;
            Object[] args = new Object[words.length - 1];
            for (int i = 0; i < args.length; i++)
                args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
            method.invoke(target, args);
            settle(activity);
            return;
        }
        throw new NoSuchMethodException(words[0]);
    }

    /**
     * Runs the main looper until it and the background work that posts to it have been quiet for
     * a while, answering each store screen started for a result with RESULT_OK, as the device would.
     */
    static void settle(UnityPlayerActivity activity) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowActivity shadow = shadowOf(activity);
        for (int quiet = 0; quiet < 20; quiet++) {
            ShadowActivity.IntentForResult store = shadow.getNextStartedActivityForResult();
            if (store != null) {
                Log.i("UnityGame", "store screen " + store.intent.getAction() + " " + store.intent.getExtras());
                shadow.receiveResult(store.intent, Activity.RESULT_OK, new Intent());
            }
            if (store != null || !looper.isIdle()) quiet = 0;
            looper.idle();
            Thread.sleep(10);
        }
    }
}
