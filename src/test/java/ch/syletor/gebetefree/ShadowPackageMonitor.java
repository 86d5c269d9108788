package ch.syletor.gebetefree;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Lets the action bar build ShareActionProvider on SDK 35 under Robolectric. */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

	/**
	 * Empty body, so the monitor registers nothing under Robolectric and never reports package
	 * events.
	 */
	@Implementation
	protected void register(Context context, UserHandle user, Handler handler) {
	}
}
