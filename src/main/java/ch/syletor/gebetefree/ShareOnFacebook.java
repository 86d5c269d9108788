package ch.syletor.gebetefree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Asks whether the prayer passed in "facebookMessage" should be posted on Facebook, and posts it
 * on yes.
 */
public class ShareOnFacebook extends Activity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_dialog);

		final String message = getIntent().getStringExtra("facebookMessage");
		((TextView) findViewById(R.id.textView1)).setText(message);

		findViewById(R.id.FacebookShareButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (new Facebook().postToWall(message)) {
					Toast.makeText(getApplicationContext(), R.string.facebook_send_ok, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), R.string.facebook_send_not_ok, Toast.LENGTH_SHORT).show();
				}
				finish();
			}
		});

		findViewById(R.id.FacebookShareNotButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
