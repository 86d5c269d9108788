package ch.syletor.gebetefree;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
 * Lists the rows of the "favorites" table under a header row; a click opens
 * FavoritesDisplayActivity with the clicked id plus the first and last ids for paging.
 */
public class FavoritesRootActivity extends ListActivity {

	//set up class-variables
	SQLFavoritesDatabaseHelper helper;
	private SQLiteDatabase favoritesDatabase;

	private CursorAdapter dataSource;

	ListView thisListView;
	
	private String firstID;
	private String lastID;

	
	/**
	 * The adapter binds the first column of each row, the joke text, to this one view id.
	 */
	int to[] = { android.R.id.text1 };
	
	
	Cursor dbQuery;
	/**
	 * Column order matters: index 0 is the text and index 1 is the id read by getString(1) below.
	 */
	private static final String[] fields = new String[] { "favJokeText", "_id"};  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        /* connect to the favorites DB */
	        helper = new SQLFavoritesDatabaseHelper(this);
			favoritesDatabase = helper.getWritableDatabase();
			
			// fetch the favorite jokes from the DB
			dbQuery = favoritesDatabase.query("favorites", fields, null, null, null, null, null);
			
			// fill the adapter with the queried data
			dataSource = new JokesListViewSimpleCursorAdapter(this, R.layout.jokes_row_layout, dbQuery, fields, to);
			
			// obtain the ID of the first and last row
            if(dbQuery.moveToFirst()) {
                // Stays null when the table is empty, and that null is then passed on as the first
                // id.
                firstID = dbQuery.getString(1);
            }
            // With a single row the first and last ids are the same.
            if(dbQuery.moveToLast()) {
                lastID = dbQuery.getString(1);
            }
            
			//CREATE HEADER/TITLE

			TextView headerTitle = new TextView(getApplicationContext());
			headerTitle.setText(R.string.menu_favorites);
			headerTitle.setTextColor(Color.BLACK);
			// The header must be added before setListAdapter, so every list position is one higher
			// than its cursor row.
			thisListView = getListView();
			thisListView.addHeaderView(headerTitle);
            
            // apply the data source to the ListView
            setListAdapter(dataSource);
	}
	
	// reload the favorites whenever the activity comes back to the foreground
	@Override
    protected void onResume() {
        // The query is run again on every resume so favorites added or removed elsewhere show up;
        // the cursor from the last pass is closed first.
        super.onResume();
        dbQuery.close();
        
        // fetch the favorite jokes from the DB
		dbQuery = favoritesDatabase.query("favorites", fields, null, null, null, null, null);
		
		// fill the adapter with the queried data
		dataSource = new JokesListViewSimpleCursorAdapter(this, R.layout.jokes_row_layout, dbQuery, fields, to);
		
		// obtain the ID of the first and last row
        if(dbQuery.moveToFirst()) {
            firstID = dbQuery.getString(1);
        }
        // If the table became empty, firstID and lastID keep their values from the previous load.
        if(dbQuery.moveToLast()) {
            lastID = dbQuery.getString(1);
        }
        
        // apply the data source to the ListView
        setListAdapter(dataSource);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// position 0 is the header
		if (position > 0) {

		    // obtain the cursor (c) of the clicked element
			Cursor c = (Cursor) this.dataSource.getItem(position - 1);
			// obtain the joke id
			String dataFromClickedRow = c.getString(1);
			
			// Position is sent as the list position, so the first joke arrives as 1 and not 0,
			// because of the header.
			Intent showContent = new Intent(this, FavoritesDisplayActivity.class);
		   	
		    /* the number of favorite jokes in the list */
			int amountOfElements = dbQuery.getCount();
			
			/* send the clicked jokeID */
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassFavoritesDisplayJokeID", dataFromClickedRow);
			/* (the) first Joke ID, (the) last Joke ID, the position and the amountOfElements */
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassFavoritesDisplayFirstID", firstID);
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassFavoritesDisplayLastID", lastID);
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassFavoritesDisplayPosition", position);
			// The count comes from the latest query in onResume, matching the adapter currently
			// shown.
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassFavoritesDisplayjokeAmountOfElements", amountOfElements);
	        startActivity(showContent);
		}
	}
	
	
	//GOOGLE ANALYTICS SETUP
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
		
		//ACTION BAR OVERFLOW MENU SETUP

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_tab_buttons, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			    // Each menu item opens a new activity on top of this one, using request code 0.
			    case R.id.categories:
					Intent jokesCategories = new Intent().setClass(this, JokesCategoryRootActivity.class);
					int JOKES_CATEGORIES = 0;
					startActivityForResult(jokesCategories, JOKES_CATEGORIES);
					return true;
					
			    // Already on this screen, so the event is only consumed.
			    case R.id.favorites:
			    	//if already in favorites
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
