package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Google Play's in-app billing helper: the billing service is not rebuilt here. A
 * purchase flow starts the store's screen for a result; the result that comes back is answered
 * unpaid whatever the screen returned, unless a test's own call has set {@link #paid}.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";

    /** Set only by a test's own call: the store answers the next purchases paid. */
    public boolean paid;
    private int requestCode = -1;
    private String sku;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        this.sku = sku;
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        Log.i(TAG, "purchase flow " + sku + " payload " + extraData);
        activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending").putExtra("sku", sku).putExtra("developerPayload", extraData), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) return false;
        this.requestCode = -1;
        Log.i(TAG, "purchase " + sku + (paid ? " paid" : " unpaid"));
        purchaseListener.onIabPurchaseFinished(new IabResult(paid, paid ? "Success" : "Unpaid"));
        return true;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result);
    }

    public static class IabResult {
        private final boolean success;
        private final String message;

        IabResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
