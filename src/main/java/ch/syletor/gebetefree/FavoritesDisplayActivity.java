package ch.syletor.gebetefree;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Shows one favorite at a time, in the order of the favorites list; up and down page through them
 * and the favdelmenu item deletes the shown one.
 */
public class FavoritesDisplayActivity extends Activity {

	private static final String[] fields = new String[] { "favJokeText", "_id"};
	private static final String[] settingsFields = new String[] { "jokeFontSize", "_id" };

	private SQLiteDatabase favoritesDatabase;
	Cursor dbQuery;
	TextView jokeTextView;
	TextView indexTextView;

	// 1-based position in the favorites list and the number of favorites
	int currentJokeID;
	int amountOfElements;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jokes_display_layout);

		Bundle receivedData = getIntent().getExtras();
		// The list position includes the header, so the first favorite is 1.
		currentJokeID = receivedData.getInt("ch.syletor.iroflwitze.dataToPassFavoritesDisplayPosition");
		amountOfElements = receivedData.getInt("ch.syletor.iroflwitze.dataToPassFavoritesDisplayjokeAmountOfElements");

		favoritesDatabase = new SQLFavoritesDatabaseHelper(this).getWritableDatabase();
		// the same query as the favorites list, so positions match
		dbQuery = favoritesDatabase.query("favorites", fields, null, null, null, null, null);

		jokeTextView = (TextView) findViewById(R.id.jokeTextView1);
		indexTextView = (TextView) findViewById(R.id.indexTextView1);
		jokeTextView.setMovementMethod(new ScrollingMovementMethod());

		// the prayer display's buttons that have no use here
		findViewById(R.id.backButton1).setVisibility(View.GONE);
		findViewById(R.id.eMailButton1).setVisibility(View.GONE);
		findViewById(R.id.favoritesButton1).setVisibility(View.GONE);

		findViewById(R.id.upButton1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (currentJokeID > 1) {
					currentJokeID = currentJokeID - 1;
					showItem();
				}
			}
		});

		findViewById(R.id.downButton1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (currentJokeID < amountOfElements) {
					currentJokeID = currentJokeID + 1;
					showItem();
				}
			}
		});

		showItem();
	}

	@Override
	public void onResume() {
		super.onResume();

		// the font size may have changed in the settings meanwhile
		SQLiteDatabase settingsDatabase = new SQLSettingsDatabaseHelper(this).getReadableDatabase();
		Cursor settingsData = settingsDatabase.query("settings", settingsFields, null, null, null, null, null);
		if (settingsData.moveToFirst()) {
			jokeTextView.setTextSize(new Float(settingsData.getString(0)).floatValue());
		}
		settingsData.close();
		settingsDatabase.close();
	}

	@Override
	protected void onDestroy() {
		dbQuery.close();
		favoritesDatabase.close();
		super.onDestroy();
	}

	private void showItem() {
		dbQuery.moveToPosition(currentJokeID - 1);
		jokeTextView.setText(dbQuery.getString(0));
		jokeTextView.scrollTo(0, 0);
		indexTextView.setText(currentJokeID + "/" + amountOfElements);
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

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_tab_buttons, menu);
		inflater.inflate(R.menu.fav_del_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.categories:
				startActivityForResult(new Intent().setClass(this, JokesCategoryRootActivity.class), 0);
				return true;

			// Already among the favorites, so the event is only consumed.
			case R.id.favorites:
				return true;

			case R.id.settings:
				startActivityForResult(new Intent().setClass(this, SettingsRootActivity.class), 0);
				return true;

			case R.id.favdelmenu:
				// the cursor stands on the shown favorite
				favoritesDatabase.delete("favorites", "_id=?", new String[] {dbQuery.getString(1)});
				Toast.makeText(getApplicationContext(), R.string.favorite_deleted_text, Toast.LENGTH_SHORT).show();
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
