package ch.syletor.gebetefree;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Lists the jokes of the category whose id and name came in the launching intent; a click opens
 * JokesDisplayActivity with paging data and an ad flag.
 */
public class JokesCategorySubViewActivity extends ListActivity {
	
	//set up class-variables
	private CursorAdapter dataSource;
	
	ListView listView;
	
	
	int to[] = { android.R.id.text1 };
	
	private String catName;
	private String pickedID;
	/**
	 * Per-instance and null at start, so the first click in each new instance always counts as a
	 * new category.
	 */
	private String prev_pickedID;
	
	Cursor dbQuery;
	private SQLJokesDatabaseHelper myDbHelper;
	private static final String[] jokesFields = new String[] { "jokeText", "_id"};  
	
	private String firstID;
	private String lastID;
	// flag toggeling the new selection of a category
	static boolean newCategorySelected;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

			//get the data bundle, that has been passed by the clicked row
			Bundle receivedData = getIntent().getExtras();
	        // The extras must be there; launching without them makes receivedData null and throws
	        // here.
	        pickedID = receivedData.getString("ch.syletor.iroflwitze.dataToPassCategoriesSubViewDisplayCatID");
	        catName = receivedData.getString("ch.syletor.iroflwitze.dataToPassCategoriesSubViewDisplayCatName");

			/* The if/else statement is not used here, since we assume
			 * that we have something to display. An empty jokes/joke.text 
			 * wouldn't make any sense...
			 */
			
			// try to open the jokes DB
			myDbHelper = new SQLJokesDatabaseHelper(getApplicationContext());
			try {
				// Only opens the database; the root category screen is expected to have created it
				// already.
				myDbHelper.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}

			// Joke text sits at column 0 and the id at column 1, as in jokesFields.
			dbQuery = myDbHelper.getJokesByCategory(pickedID);
			
			// fill the adapter with the queried data
			dataSource = new JokesListViewSimpleCursorAdapter(this, R.layout.jokes_row_layout, dbQuery, jokesFields, to);

			// obtain the ID of the first and last row
            if(dbQuery.moveToFirst()) {
                // Stay null for a category with no jokes.
                firstID = dbQuery.getString(1);
            }
            if(dbQuery.moveToLast()) {
                lastID = dbQuery.getString(1);
            }

			//CREATE LIST HEADER/TITLE
			
			// add the header for the chosen category to the list
			TextView headerTitle = new TextView(getApplicationContext());
			headerTitle.setText(catName);
			headerTitle.setTextColor(Color.BLACK);
			listView = getListView();
			listView.addHeaderView(headerTitle);
            
            // apply the data source to the ListView
            setListAdapter(dataSource);
	}

	/* onListItemClick
	 * click event that displays the selected joke in the DisplayActivity
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// position 0 is the header
		if (position > 0) {

		    // obtain the cursor (c) of the clicked element
			Cursor c = (Cursor) this.dataSource.getItem(position - 1);
			// obtain the joke id
			String dataFromClickedRow = c.getString(1);
			
			Intent showContent = new Intent(this, JokesDisplayActivity.class);
		   	
		    /* the number of jokes in this category */
			int amountOfElements = dbQuery.getCount();
			
			/* send the clicked jokeID */
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplayJokeID", dataFromClickedRow);
			/* (the) first Joke ID, (the) last Joke ID, the category, the position and the amountOfElements */
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplayFirstID", firstID);
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplayLastID", lastID);
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplaycatID", pickedID);
			// The list position includes the header, so the first joke is 1.
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplayPosition", position);
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplayjokeAmountOfElements", amountOfElements);
			
			System.out.println("pickedID = " + pickedID + " prev_pickedID = " + prev_pickedID);
			
			/* compare the new and the old selection and set the flag if necessary */
			if (pickedID == prev_pickedID) {
				newCategorySelected = false;
			} else {
				newCategorySelected = true;
			}
			// Remembered only for the lifetime of this activity instance.
			prev_pickedID = pickedID;
			
			// if newCategorySelected is true an AD will be displayed.
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassJokesDisplayShowAd", newCategorySelected);
			
	        startActivity(showContent);
		}
	}
	
	
	//ACTION BAR OVERFLOW MENU SETUP
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_tab_buttons, menu);
			return true;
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
		protected void onDestroy() {
		    dbQuery.close();
		    myDbHelper.close();
		    super.onDestroy();
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			    case R.id.categories:
			    	//nothing to do here
					return true;
					
			    case R.id.favorites:
					Intent favoritesCategories = new Intent().setClass(this, FavoritesRootActivity.class);
					int FAVORITES_CATEGORIES = 0;
					startActivityForResult(favoritesCategories, FAVORITES_CATEGORIES);
					return true;
					
				case R.id.settings:
					Intent settingsStartUp = new Intent().setClass(this, SettingsRootActivity.class);
					int SETTINGS_STARTUP = 0;
					startActivityForResult(settingsStartUp, SETTINGS_STARTUP);
					return true;
					
			    default:
					return super.onOptionsItemSelected(item);
			}
		}
	
}
