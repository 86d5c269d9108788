/*
 * Shows the disclaimer in a scrollable text view, with one tinted button that ends the activity
 * and reports RESULT_OK to the activity that started it.
 */
package ch.syletor.gebetefree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class SettingsAboutDisclaimerActivity extends Activity {
	
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_about_disclaimer_layout);

		final TextView disclaimerText = (TextView) this.findViewById(R.id.textViewDisclaimer1);
		// Lets the TextView scroll its own text when the text is longer than the view.
		disclaimerText.setMovementMethod(new ScrollingMovementMethod());
		
		final ImageButton button = (ImageButton) this.findViewById(R.id.button1);

		// The filter keeps each colour channel and adds 0xFF to red and 0xB2 to green and blue,
		// clamping at 255, which tints the background light red.
		button.getBackground().setColorFilter(new LightingColorFilter(0x00FFFFFF,0x00FFB2B2));
		
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// Return to the calling activity
				
				final Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				SettingsAboutDisclaimerActivity.this.finish();
			}
		});
	}
}
