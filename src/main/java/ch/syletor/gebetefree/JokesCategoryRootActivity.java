package ch.syletor.gebetefree;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * Root list of joke categories; it also creates the category database on first use and may load an
 * interstitial ad.
 */
public class JokesCategoryRootActivity extends ListActivity {

	//log tag
	static final String TAG = "GebeteJokesCategoryRootActivity";
	
	//set up class-variables
	private CursorAdapter dataSource;
	private SQLJokesDatabaseHelper myDbHelper;
	ListView thisListView;
	int to[] = { android.R.id.text1 };
	
	private static final String[] categoryFields = new String[] {
	    "catName", BaseColumns._ID
	};  
	
	//////////////////////////////  AdMob ///////////////////////////////////
	private InterstitialAd interstitial;
	// set up flag for displaying the AD
	private boolean showAdAtStartup = false;
	/**
	 * Set by both the loaded and the failed callback, so it only means that a request got an
	 * answer.
	 */
	protected boolean _adRequestProcessed = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        
	        //////////////////////////////  AdMob ///////////////////////////////////
			/* Check if we ourselves started up. If an other Activity started us 
			 * the Intent will contain data.
			 */
			
			showAdAtStartup = false;
			
			// Null when launched with no extras, which is why the guard is needed before reading
			// the flag.
			Bundle receivedData = getIntent().getExtras();
	        // when there are no extras, this will be null
			if (receivedData != null) {
				// this boolean is set to true when started at application startup
				showAdAtStartup = receivedData.getBoolean("ch.syletor.iroflwitze.dataToPassCategoriesRootIsStartup");
				// the startup ad is switched off
				showAdAtStartup = false;
			}
			
			// The ad object and its listener are always set up, even when no ad will be requested.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.app_admob_id));
			interstitial.setAdListener(new AdListener() {

				  @Override
				  public void onAdLoaded() {
					    // The ad is shown as soon as it loads, with no check of whether the
					    // activity is still in front.
					    super.onAdLoaded();
						// an AdRequest was processed
						_adRequestProcessed = true;
						System.out.println("////// LOADED INTERSTITIAL /////");
						// after we loaded the new AD display it
					    displayInterstitial();
				  }
				  
				  @Override
				  public void onAdFailedToLoad(int errorCode) {

				        super.onAdFailedToLoad(errorCode);
				        // an AdRequest was processed
						_adRequestProcessed = true;
						System.out.println("////// FAIL LOAD INTERSTITIAL /////");
				        
				  }
			});
			
			// if we started up display a AD at first start up of application.
			if (showAdAtStartup) {
				// asynchronously load new AD
				// if PREMIUM is not activated
			    if (loadData() == false) {
			    	// A request is sent only for startup launches and when the stored "adfree"
			    	// flag is false.
			    	AdRequest adRequest = new AdRequest.Builder().build();
			    
					interstitial.loadAd(adRequest);
					
			    } else {
			    	System.out.println("////// PREMIUM -> NO INTERSTITIAL /////");
			    }
				
				// if this is no startup
			} else {
				System.out.println("////// Returned, not Startup -> NO INTERSTITIAL /////");
			}
            
	        // obtain a database helper object
			myDbHelper = new SQLJokesDatabaseHelper(getApplicationContext());

			// create empty database and/or make it writable
			try {
				// Copies or creates the database before it is opened; if that fails the app stops
				// with an Error, since there is nothing to list.
				myDbHelper.createDataBase();
			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}

			// open the database
			try {
				myDbHelper.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}

	        // fetch all results and put them into a cursor object 
	        Cursor c = myDbHelper.getAllCategories();
	   
	        // fill the adapter with the query results
	        dataSource = new SimpleCursorAdapter(this,android.R.layout.simple_list_item_1,c,categoryFields,to);
	    	
			//CREATE LIST HEADER/TITLE

			TextView headerTitle = new TextView(getApplicationContext());
			headerTitle.setText(R.string.menu_categories);
			headerTitle.setTextColor(Color.BLACK);
			thisListView = getListView();
			thisListView.addHeaderView(headerTitle);
            
            // apply the data source to the ListView
            setListAdapter(dataSource);
	}
	
	// returns the ispremium flag 
	boolean loadData() { 
	    // Reads the flag kept under key "adfree" in the "inapp" preferences; it is false when
	    // never stored.
	    SharedPreferences _prefs = getSharedPreferences("inapp",MODE_PRIVATE);
	    boolean retVal = _prefs.getBoolean("adfree",false); 
	    Log.d(TAG, "Loaded data: adfree = " + String.valueOf(retVal)); 
	    return retVal; 
	}
	
	public void displayInterstitial() {
		System.out.println("////// DISPLAY INTERSTITIAL /////");
		// Does nothing when no ad has loaded yet.
		if (interstitial.isLoaded()) {
			System.out.println("////// SHOW INTERSTITIAL /////");
			interstitial.show();
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// position 0 is the header
		if (position > 0) {

		    // obtain the cursor (c) of the clicked element
			Cursor c = (Cursor) this.dataSource.getItem(position - 1);
			// obtain the categoryID 
			String catID = c.getString(1);
			// obtain the catName 
			String catName = c.getString(0);			
			
			Intent showContent = new Intent(this, JokesCategorySubViewActivity.class);
			
			// the catID is used in the JokesCategorySubViewActivity to fetch all jokes
			// corresponding to this category
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassCategoriesSubViewDisplayCatID", catID);
			// the catName is used as a header in the JokesCategorySubViewActivity.
			showContent.putExtra("ch.syletor.iroflwitze.dataToPassCategoriesSubViewDisplayCatName", catName);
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
	    dataSource.getCursor().close();
	    myDbHelper.close();
	    super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		    // Already on this screen, so the event is only consumed.
		    case R.id.categories:
		    	//if already in categories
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
