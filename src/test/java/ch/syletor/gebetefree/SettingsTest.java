package ch.syletor.gebetefree;

import static ch.syletor.gebetefree.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBilling;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static SettingsRootActivity openSettings() {
		JokesCategoryRootActivity root = launch();
		menu(root, R.id.settings);
		return next(root, SettingsRootActivity.class);
	}

	@Test
	public void eachRowOpensItsScreenOrFlow() {
		SettingsRootActivity settings = openSettings();
		assertEquals("Einstellungen\nSchriftgrösse\nHaftungsausschluss\nWerbung entfernen\n", rows(settings));
		tap(settings, 1);
		next(settings, SettingsFontSizeSubViewActivity.class);
		tap(settings, 2);
		assertEquals(SettingsAboutDisclaimerActivity.class.getName(), shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
		tap(settings, 3);
		ShadowActivity.IntentForResult purchase = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals("adfree", purchase.intent.getStringExtra("sku"));
		assertEquals(10001, purchase.requestCode);
	}

	@Test
	public void theChosenFontSizeIsStoredCheckedAndUsedByTheDisplay() {
		SettingsRootActivity settings = openSettings();
		tap(settings, 1);
		SettingsFontSizeSubViewActivity fontSize = next(settings, SettingsFontSizeSubViewActivity.class);
		assertEquals(2, fontSize.getListView().getCheckedItemPosition());
		tap(fontSize, 4);
		assertEquals("22\n", settings("SELECT jokeFontSize FROM settings"));
		assertEquals(4, fontSize.getListView().getCheckedItemPosition());

		assertEquals(22f, textSizeSp(openPrayer(1, 1), R.id.jokeTextView1), 0.01f);
		tap(settings, 1);
		assertEquals(4, next(settings, SettingsFontSizeSubViewActivity.class).getListView().getCheckedItemPosition());
	}

	@Test
	public void theDisclaimerShowsItsTextAndClosesWithResultOk() {
		SettingsRootActivity settings = openSettings();
		tap(settings, 2);
		SettingsAboutDisclaimerActivity disclaimer = next(settings, SettingsAboutDisclaimerActivity.class);
		assertEquals(disclaimer.getString(R.string.disclaimer_content), text(disclaimer, R.id.textViewDisclaimer1));
		disclaimer.findViewById(R.id.button1).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(disclaimer).getResultCode());
		assertTrue(disclaimer.isFinishing());
	}

	private static void buy(SettingsRootActivity settings) {
		tap(settings, 3);
		Intent purchase = shadowOf(settings).getNextStartedActivityForResult().intent;
		shadowOf(settings).receiveResult(purchase, Activity.RESULT_OK, null);
	}

	@Test
	public void thePurchaseFailsUnpaidAndOnlyAPaidAnswerRemovesTheAds() {
		SettingsRootActivity settings = openSettings();
		buy(settings);
		assertEquals(settings.getString(R.string.inapp_buy_error), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.getSharedPreferences("inapp", Context.MODE_PRIVATE).contains("adfree"));
		assertTrue(((GebeteFree) settings.getApplication()).getDisplayAds());

		InAppBilling.setPaid(true);
		try {
			buy(settings);
		} finally {
			InAppBilling.setPaid(false);
		}
		assertEquals(settings.getString(R.string.inapp_buy_success), ShadowToast.getTextOfLatestToast());
		assertTrue(settings.getSharedPreferences("inapp", Context.MODE_PRIVATE).getBoolean("adfree", false));
		assertFalse(((GebeteFree) settings.getApplication()).getDisplayAds());

		ShadowLog.reset();
		JokesDisplayActivity display = openPrayer(1, 1);
		assertTrue(ShadowLog.getLogsForTag("AdView").stream().noneMatch(l -> l.msg.startsWith("loadAd")));
		assertEquals("", ((AdView) display.findViewById(R.id.adView)).getText().toString());
	}
}
