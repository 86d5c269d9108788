package ch.syletor.gebetefree;

import static ch.syletor.gebetefree.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {

	private static String prayer(int id) {
		return column(prayers(), "SELECT jokeText FROM jokes WHERE _id=" + id).trim();
	}

	@Test
	public void readingShowsThePrayerAtTheStoredSizeRecordsItAndShowsTheFirstNoticeOnce() {
		storeFontSize("12");
		JokesDisplayActivity display = openPrayer(2, 3);
		assertEquals(prayer(9), text(display, R.id.jokeTextView1));
		assertEquals("Tischgebete", text(display, R.id.categoryTextView1));
		assertEquals("3/3", text(display, R.id.indexTextView1));
		assertEquals(12f, textSizeSp(display, R.id.jokeTextView1), 0.01f);
		assertEquals(prayer(9) + "\n", settings("SELECT readJokeText FROM readjokes"));

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(display.getString(R.string.first_title), shadowOf(notice).getTitle());
		assertEquals(display.getString(R.string.first_msg), shadowOf(notice).getMessage());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0\n", settings("SELECT isFirstTime FROM firsttime"));

		ShadowAlertDialog.reset();
		openPrayer(2, 3);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(prayer(9) + "\n", settings("SELECT readJokeText FROM readjokes"));
	}

	@Test
	public void upAndDownPageThroughTheCategoryAndStopAtItsEnds() {
		JokesDisplayActivity display = openPrayer(1, 1);
		display.findViewById(R.id.upButton1).performClick();
		assertEquals("1/3", text(display, R.id.indexTextView1));
		assertEquals(prayer(1), text(display, R.id.jokeTextView1));

		display.findViewById(R.id.downButton1).performClick();
		assertEquals("2/3", text(display, R.id.indexTextView1));
		assertEquals(prayer(3), text(display, R.id.jokeTextView1));
		display.findViewById(R.id.downButton1).performClick();
		display.findViewById(R.id.downButton1).performClick();
		assertEquals("3/3", text(display, R.id.indexTextView1));
		assertEquals(prayer(7), text(display, R.id.jokeTextView1));
		display.findViewById(R.id.upButton1).performClick();
		assertEquals(prayer(3), text(display, R.id.jokeTextView1));
	}

	@Test
	public void aFavoriteIsStoredWholeAndOnlyOnce() {
		JokesDisplayActivity display = openPrayer(3, 1);
		assertTrue(prayer(4).contains("'"));
		menu(display, R.id.favaddmenu);
		assertEquals(display.getString(R.string.favorite_added_text), ShadowToast.getTextOfLatestToast());
		menu(display, R.id.favaddmenu);
		assertEquals(display.getString(R.string.favorite_exists_text), ShadowToast.getTextOfLatestToast());
		assertEquals(prayer(4) + "\n", favorites());
	}

	@Test
	public void theShareIntentHoldsThePrayerAppNameAndLinkAndFollowsPaging() {
		JokesDisplayActivity display = openPrayer(4, 1);
		menu(display, R.id.share);
		Intent share = ActivityChooserModel.get(display, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(prayer(6) + "\n\nGebete Free\n" + display.getString(R.string.website_link), share.getStringExtra(Intent.EXTRA_TEXT));

		display.findViewById(R.id.downButton1).performClick();
		share = ActivityChooserModel.get(display, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(prayer(10) + "\n"));
	}

	@Test
	public void aPrayerOfANewlyPickedCategoryRequestsTheInterstitialAndTheBanner() {
		JokesCategoryRootActivity root = launch();
		tap(root, 2);
		JokesCategorySubViewActivity category = next(root, JokesCategorySubViewActivity.class);
		tap(category, 1);
		next(category, JokesDisplayActivity.class);
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").stream().filter(l -> l.msg.startsWith("loadAd")).count());

		tap(category, 2);
		next(category, JokesDisplayActivity.class);
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void adFreeRequestsNoAds() {
		launch().getSharedPreferences("inapp", Context.MODE_PRIVATE).edit().putBoolean("adfree", true).commit();
		openPrayer(2, 1);
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("AdView").stream().noneMatch(l -> l.msg.startsWith("loadAd")));
	}

	private static AlertDialog sendDialog(JokesDisplayActivity display) {
		display.findViewById(R.id.eMailButton1).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void theSendDialogOffersTwitterOnlyForShortPrayersMailsAndCopies() {
		JokesDisplayActivity display = openPrayer(2, 1);
		AlertDialog dialog = sendDialog(display);
		assertEquals(6, shadowOf(dialog).getItems().length);
		assertEquals("Twitter", shadowOf(dialog).getItems()[3]);
		shadowOf(dialog).clickOnItem(4);
		ClipboardManager clipboard = (ClipboardManager) display.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(prayer(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		display = openPrayer(1, 1);
		shadowOf(sendDialog(display)).clickOnItem(0);
		Intent email = shadowOf(display).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String body = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(body.contains(prayer(1)) && body.contains("Viele Gebete f\u00fcr jede Situation"));

		dialog = sendDialog(display);
		assertEquals(5, shadowOf(dialog).getItems().length);
		assertFalse(java.util.Arrays.asList(shadowOf(dialog).getItems()).contains("Twitter"));
		shadowOf(dialog).clickOnItem(3);
		assertEquals(prayer(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void theFacebookEntryPostsThePrayerOnYesAndNothingOnNo() {
		JokesDisplayActivity display = openPrayer(1, 1);
		shadowOf(sendDialog(display)).clickOnItem(2);
		ShareOnFacebook facebook = next(display, ShareOnFacebook.class);
		assertEquals(prayer(1), text(facebook, R.id.textView1));
		facebook.findViewById(R.id.FacebookShareButton).performClick();
		assertEquals("postToWall: " + prayer(1), ShadowLog.getLogsForTag("Facebook").get(0).msg);
		assertEquals(facebook.getString(R.string.facebook_send_ok), ShadowToast.getTextOfLatestToast());
		assertTrue(facebook.isFinishing());

		shadowOf(sendDialog(display)).clickOnItem(2);
		facebook = next(display, ShareOnFacebook.class);
		facebook.findViewById(R.id.FacebookShareNotButton).performClick();
		assertTrue(facebook.isFinishing());
		assertEquals(1, ShadowLog.getLogsForTag("Facebook").size());
	}
}
