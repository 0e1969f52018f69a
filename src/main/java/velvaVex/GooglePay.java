package velvaVex;

import android.app.Activity;
import android.util.Log;

import com.android.vending.billing.IabHelper;

/**
 * Google Play in-app purchase through the billing helper; reports each result to SDKHelper by the
 * row of skuArray that was bought.
 */
public class GooglePay {
    public static IabHelper mHelper;
    static final int RC_REQUEST = 10001;

    /*创建并启动计费助手*/
    public static void Init(Activity act, String base64EncodedPublicKey) {
        mHelper = new IabHelper(act, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabHelper.IabResult result) {
                Log.d("GooglePay", "Setup finished: " + result.getMessage());
            }
        });
    }

    /*购买 skuArray 第 index 行的商品，订单号作为 payload*/
    public static void showIap(final int index, String order_id) {
        mHelper.launchPurchaseFlow(SDKHelper.instance, SDKHelper.skuArray[index][0], RC_REQUEST,
                new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabHelper.IabResult result) {
                        if (result.isSuccess()) {
                            SDKHelper.PaySuccess(index);
                        } else {
                            SDKHelper.PayFailure(index);
                        }
                    }
                }, order_id);
    }
}
