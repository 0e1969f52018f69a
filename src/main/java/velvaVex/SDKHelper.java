/*
 * Static helper that holds the activity given to init and the in-app product table, opens
 * purchases by pay key, reports success back to Unity and shows a quit dialog. init must run
 * first, since PaySuccess and onExit use the stored activity, and init queues GooglePay setup on
 * its UI thread.
 */
package velvaVex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class SDKHelper {
    public static String SP_NAME ="Google";
    public static String TD_Key="YOUR_TALKINGDATA_APP_KEY";
    public static boolean WHITEPACK=true;
    public static int SMS_ID=-1;
    static Activity instance;
    /**
     * Each row is one product: PayShow matches the pay key against column 3 and passes the row
     * index on as SMS_ID.
     */
    public static String[][] skuArray = {{"zombiesurvival10","0","去除广告","1"}};
    public static String GooglePayKey="YOUR_GOOGLE_PLAY_LICENSE_KEY";

    /*初始化SDK，传入游戏入口Activity*/
    public static void init(Activity act) {
        instance = act;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GooglePay.Init(instance, GooglePayKey);
            }
        });
    }
    /*调用支付，传参需为字符串*/
    public static void PayShow(String pay,String order_id) {
        // A null or empty key returns before SMS_ID is reset.
        if(pay==null) return;
        if("".equals(pay)) return;
        SMS_ID =-1;
        // The scan does not stop at a match, so with duplicate keys the last row wins. For "1",
        // the only row, index 0, is chosen and passed to GooglePay.showIap.
        for (int i = 0; i < skuArray.length; i++) {
            if (skuArray[i][3].equals(pay))
                SMS_ID =i;
        }
        // No match leaves SMS_ID at -1, and no purchase is started.
        if(SMS_ID <0) return;
        GooglePay.showIap(SMS_ID,order_id);
    }

    /**
     * i is ignored: the message, sent from the UI thread, always carries "1" to the
     * GoogleZHifuSuccess method of the Android_Unity_Ads object.
     */
    public static void PaySuccess(int i) {
        Log.e("11111111", "-----------------------------------------------------");
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("2222222222222222222222", "-----------------------------------------------------");
                // 通过消息通知unity付款成功
                UnityPlayer.UnitySendMessage("Android_Unity_Ads", "GoogleZHifuSuccess", Integer.toString(1));
            }
        });
    }
    public static void PayFailure(int i) {
    }

    //退出游戏
    public static void onExit()
    {
        new AlertDialog.Builder(instance)
                .setMessage("是否确定退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                        // Finishes the activity and then ends the process with exit code 0; the
                        // negative button only closes the dialog.
                        instance.finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                    }
                })
                .create()
                .show();
    }
}
