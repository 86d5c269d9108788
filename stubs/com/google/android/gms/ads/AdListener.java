// Stand-in for the Google Mobile Ads SDK's AdListener: the ad service is not served here.
package com.google.android.gms.ads;

/**
 * Has no opened or closed callbacks, unlike the SDK.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
