// Stand-in for Facebook's sign-in and wall posting, which are not served here: nothing is posted;
// the message it was handed is logged, and a non-empty one counts as posted.
package com.facebook.android;

import android.util.Log;

public class Facebook {

	static final String TAG = "Facebook";

	public boolean postToWall(String message) {
		Log.i(TAG, "postToWall: " + message);
		return message != null && message.length() > 0;
	}
}
