/*
 * Lets the user pick the joke font size from four choices and stores it in the settings table of
 * SettingsDatabase. onCreate reads the stored size and checks the matching row, each click writes
 * the new value at once, and onStop closes the database, which a later click reopens. A header
 * view sits at list position 0, so list positions run one above the indices of the two size
 * arrays.
 */
package ch.syletor.gebetefree;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class SettingsFontSizeSubViewActivity extends ListActivity {

	int to[] = {android.R.id.text1};

	SQLSettingsDatabaseHelper helper;
	private SQLiteDatabase settingsDatabase;

	private final static String[] settingsFields = new String [] { "jokeFontSize", "_id" };

	Cursor dbQuery;
	ListView thisListView;
	private String previouslySelectedFontSize;

	private String[] availableFontSizes =  new String [4];
	/**
	 * Index i here is the size labelled by availableFontSizes[i]; these strings are what gets
	 * stored and compared.
	 */
	private String[] availableFontSizesValues = new String[] { "12", "14", "18", "22"};

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		availableFontSizes[0] = getResources().getString(R.string.font_size_small);
		availableFontSizes[1] = getResources().getString(R.string.font_size_normal);
		availableFontSizes[2] = getResources().getString(R.string.font_size_big);
		availableFontSizes[3] = getResources().getString(R.string.font_size_verybig);
		
		helper = new SQLSettingsDatabaseHelper(this);
		settingsDatabase = helper.getWritableDatabase();
	
		SettingsFontSizeArrayAdapter adapter = new SettingsFontSizeArrayAdapter(this,
				  availableFontSizes, availableFontSizesValues);
		
			    this.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				
			    final TextView headerTitle = new TextView(getApplicationContext());
			    headerTitle.setText(R.string.menu_fontsize);
			    
			    thisListView = getListView();
			    // The header goes in before setListAdapter, since older Android versions reject
			    // addHeaderView once an adapter is set.
			    thisListView.addHeaderView(headerTitle);
			    
			   setListAdapter(adapter);
				
			    // Get the stored font size
				dbQuery = settingsDatabase.query("settings", settingsFields, null, null, null, null, null);
				if (dbQuery.moveToFirst()) {
					previouslySelectedFontSize = dbQuery.getString(0);
				}
				dbQuery.close();

				// Mark this font size (list position 0 is the header)
				for (int i=0; i<availableFontSizesValues.length; i++) {
					// Exact string match: the seeded "14" equals index 1, so list position 2 gets
					// checked, and a stored value outside the four leaves no row checked.
					int result = previouslySelectedFontSize.compareTo(availableFontSizesValues[i]);
					if (result == 0) {
						thisListView.setItemChecked(i+1, true);
					} else {
						thisListView.setItemChecked(i+1, false);
					}
				}
	}

	@Override
	protected void onStop() {
		// The field keeps the closed handle, which is why onListItemClick tests isOpen before
		// writing.
		settingsDatabase.close();

		super.onStop();
	}

	@Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
	
		if (position > 0) { // Position 0 is the header
			super.onListItemClick(l, v, position-1, id);
	
			// Clicking list position 3 picks index 2, "18", and runs UPDATE settings SET
			// jokeFontSize=18; with no WHERE clause it rewrites every row of settings, and SQLite
			// stores the number as text because the column is TEXT.
			String selectedFontSizeValue = availableFontSizesValues[position-1];
			
			// The database is closed in onStop, reopen it when coming back
			if (!settingsDatabase.isOpen()) {
				settingsDatabase = helper.getWritableDatabase();
			}

			// Change entry in database
			settingsDatabase.execSQL("UPDATE settings SET jokeFontSize=" + selectedFontSizeValue);
		} 
	  }
	
	/*
	 *  Menu stuff
	 *
	 */


	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_tab_buttons, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean retVal = true;

		switch (item.getItemId()) {

			// Settings is this screen's own tab, so its item is consumed with no action.
			case R.id.settings:
				break;

				// start the categories activity (with the list of possible categories to select from)
			case R.id.categories:
				// Both tab items start their activity with request code 0 without finishing this
				// one.
				final Intent launchCategoriesViewIntent = new Intent().setClass(this, JokesCategoryRootActivity.class);
				startActivityForResult(launchCategoriesViewIntent, 0);
				break;

			case R.id.favorites:
				// Switch to the favorites activity
				final Intent launchFavoritesViewIntent = new Intent().setClass(this, FavoritesRootActivity.class);
				startActivityForResult(launchFavoritesViewIntent, 0);
				break;

			default:
				retVal = super.onOptionsItemSelected(item);
				break;
		}

		return retVal;
	}

}
