// Stand-in for the Play Store's in-app billing service, which is not served here. It asks the
// store screen for the purchase (nothing answers that intent on this host) and, when the result
// comes back, answers unpaid. Only a test's own call to setPaid can make it answer paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InAppBilling {

	public interface OnSetupFinishedListener {
		void onSetupFinished(boolean success);
	}

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(boolean purchased);
	}

	static final String TAG = "InAppBilling";
	private static boolean paid;

	private boolean debug;
	private String sku;
	private OnPurchaseFinishedListener purchaseListener;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public InAppBilling(Context context, String publicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debug = enable;
	}

	public void startSetup(OnSetupFinishedListener listener) {
		listener.onSetupFinished(true);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
		this.sku = sku;
		purchaseListener = listener;
		if (debug) {
			Log.d(TAG, "purchase " + sku + ", request code " + requestCode);
		}
		activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public void handleActivityResult(int resultCode, Intent data) {
		if (debug) {
			Log.d(TAG, "result " + resultCode + " for " + sku + ", paid " + paid);
		}
		purchaseListener.onPurchaseFinished(paid && resultCode == Activity.RESULT_OK);
	}
}
