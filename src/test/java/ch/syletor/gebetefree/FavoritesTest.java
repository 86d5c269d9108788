package ch.syletor.gebetefree;

import static ch.syletor.gebetefree.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	/** Saves the first and third prayer of the table graces and opens the favorites list from the display. */
	private static FavoritesRootActivity saveTwoAndOpenList() {
		JokesDisplayActivity display = openPrayer(2, 1);
		menu(display, R.id.favaddmenu);
		display.findViewById(R.id.downButton1).performClick();
		display.findViewById(R.id.downButton1).performClick();
		menu(display, R.id.favaddmenu);
		menu(display, R.id.favorites);
		return next(display, FavoritesRootActivity.class);
	}

	@Test
	public void theListShowsTheSavedFavoritesAndATapOpensOne() {
		FavoritesRootActivity list = saveTwoAndOpenList();
		String[] saved = favorites().split("\n");
		assertEquals(2, saved.length);
		assertEquals("Favoriten\n" + saved[0] + "\n" + saved[1] + "\n", rows(list));

		storeFontSize("18");
		tap(list, 2);
		FavoritesDisplayActivity display = next(list, FavoritesDisplayActivity.class);
		assertEquals(saved[1], text(display, R.id.jokeTextView1));
		assertEquals("2/2", text(display, R.id.indexTextView1));
		assertEquals(18f, textSizeSp(display, R.id.jokeTextView1), 0.01f);
	}

	@Test
	public void upAndDownPageThroughTheFavoritesAndDeleteRemovesTheShownOne() {
		ActivityController<FavoritesRootActivity> controller = Robolectric.buildActivity(FavoritesRootActivity.class, saveTwoAndOpenList().getIntent()).setup();
		FavoritesRootActivity list = controller.get();
		String[] saved = favorites().split("\n");
		tap(list, 1);
		FavoritesDisplayActivity display = next(list, FavoritesDisplayActivity.class);
		display.findViewById(R.id.upButton1).performClick();
		assertEquals("1/2", text(display, R.id.indexTextView1));
		display.findViewById(R.id.downButton1).performClick();
		display.findViewById(R.id.downButton1).performClick();
		assertEquals("2/2", text(display, R.id.indexTextView1));
		assertEquals(saved[1], text(display, R.id.jokeTextView1));

		menu(display, R.id.favdelmenu);
		assertEquals(display.getString(R.string.favorite_deleted_text), ShadowToast.getTextOfLatestToast());
		assertTrue(display.isFinishing());
		controller.pause().resume();
		assertEquals("Favoriten\n" + saved[0] + "\n", rows(list));
	}
}
