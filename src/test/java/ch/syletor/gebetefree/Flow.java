package ch.syletor.gebetefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens as a user does: taps, menu items, and the screens they start. */
final class Flow {

	static JokesCategoryRootActivity launch() {
		return Robolectric.buildActivity(JokesCategoryRootActivity.class).setup().get();
	}

	/** The screen that {@code from} started last, brought up as the host does. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void tap(ListActivity activity, int position) {
		activity.getListView().performItemClick(null, position, 0);
	}

	static boolean menu(Activity activity, int itemId) {
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		return activity.onOptionsItemSelected(menu.findItem(itemId));
	}

	/** Opens the prayer at list row {@code prayerRow} of the category at row {@code categoryRow}. */
	static JokesDisplayActivity openPrayer(int categoryRow, int prayerRow) {
		JokesCategoryRootActivity root = launch();
		tap(root, categoryRow);
		JokesCategorySubViewActivity category = next(root, JokesCategorySubViewActivity.class);
		tap(category, prayerRow);
		return next(category, JokesDisplayActivity.class);
	}

	/** What a list screen shows, header first, a line a row. */
	static String rows(ListActivity activity) {
		StringBuilder rows = new StringBuilder();
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append('\n');
		}
		return rows.toString();
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	static float textSizeSp(Activity activity, int viewId) {
		float px = ((TextView) activity.findViewById(viewId)).getTextSize();
		return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, activity.getResources().getDisplayMetrics());
	}

	/** Column 0 of every row of a query on one of the app's databases. */
	static String column(SQLiteDatabase database, String sql) {
		StringBuilder rows = new StringBuilder();
		Cursor c = database.rawQuery(sql, null);
		while (c.moveToNext()) {
			rows.append(c.getString(0)).append('\n');
		}
		c.close();
		return rows.toString();
	}

	/** The copy of the prayer database that the app made on its first start. */
	static SQLiteDatabase prayers() {
		String path = RuntimeEnvironment.getApplication().getDatabasePath("gebete.db").getPath();
		return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
	}

	static String settings(String sql) {
		return column(new SQLSettingsDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), sql);
	}

	static void storeFontSize(String size) {
		new SQLSettingsDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("UPDATE settings SET jokeFontSize=?", new Object[] {size});
	}

	static String favorites() {
		return column(new SQLFavoritesDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), "SELECT favJokeText FROM favorites");
	}
}
