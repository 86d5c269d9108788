/*
 * Holds app-wide values for the application process: a display-ads flag that starts true and is
 * changed only by setDisplayAds, plus fixed values read through getters (public key, in-app
 * product id, request code, debug flag).
 */
package ch.syletor.gebetefree;

import android.app.Application;

public class GebeteFree extends Application { 

	private boolean displayAds;
	private final String base64EncodedPublicKey;
	final static String SKU_ADFREE = "adfree";
	final static int RC_REQUEST = 10001;
	private boolean isDebug;
	
	public GebeteFree()
	{
		displayAds = true;
		
		// You MUST change this!!!
		base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		isDebug = true;
		
	}

	public boolean getDisplayAds() {
		return displayAds;
	}

	public void setDisplayAds(boolean value) {
		displayAds = value;
	}

	public String getPublicKey() {
		return base64EncodedPublicKey;
	}

	public int getRequestCode() {
		return RC_REQUEST;
	}

	public String getSKUAdFree() {
		return SKU_ADFREE;
	}

	public boolean getDebug() {
		return isDebug;
	}
}
