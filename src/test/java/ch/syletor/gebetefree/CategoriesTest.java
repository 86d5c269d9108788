package ch.syletor.gebetefree;

import static ch.syletor.gebetefree.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

	@Test
	public void startListsEveryCategoryOfTheAssetDatabaseUnderItsHeader() {
		JokesCategoryRootActivity root = launch();
		assertEquals("Kategorien\n" + column(prayers(), "SELECT catName FROM categories ORDER BY _id"), rows(root));
		assertEquals("Grundgebete\nTischgebete\nAbendgebete\nMorgengebete\n", column(prayers(), "SELECT catName FROM categories"));
	}

	@Test
	public void laterStartsLeaveTheCopiedDatabaseAlone() {
		launch();
		prayers().execSQL("DELETE FROM categories WHERE _id=4");
		assertEquals("Kategorien\nGrundgebete\nTischgebete\nAbendgebete\n", rows(launch()));
	}

	@Test
	public void aCategoryListsOnlyItsPrayersAndGreysTheReadOnes() {
		JokesCategoryRootActivity root = launch();
		tap(root, 1);
		JokesCategorySubViewActivity category = next(root, JokesCategorySubViewActivity.class);
		assertEquals("Grundgebete\n" + column(prayers(), "SELECT jokeText FROM jokes WHERE catID=1 ORDER BY _id"), rows(category));

		tap(category, 2);
		next(category, JokesDisplayActivity.class);
		ListView list = category.getListView();
		TextView read = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals(Color.parseColor("#909090"), read.getCurrentTextColor());
		View reused = list.getAdapter().getView(1, read, list);
		assertNotEquals(Color.parseColor("#909090"), ((TextView) reused).getCurrentTextColor());

		ActivityController<JokesCategorySubViewActivity> left = Robolectric.buildActivity(JokesCategorySubViewActivity.class, category.getIntent()).setup();
		left.pause().stop().destroy();
		assertTrue(left.get().dbQuery.isClosed());
	}

	@Test
	public void tabsOnTheFirstScreenOpenFavoritesAndSettingsAndCategoriesStays() {
		JokesCategoryRootActivity root = launch();
		menu(root, R.id.favorites);
		next(root, FavoritesRootActivity.class);
		menu(root, R.id.settings);
		next(root, SettingsRootActivity.class);
		menu(root, R.id.categories);
		assertNull(shadowOf(root).getNextStartedActivity());
	}
}
