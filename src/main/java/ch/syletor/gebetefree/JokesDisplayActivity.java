/*
 * Shows one text at a time from a category of the jokes database, starting at a position taken
 * from the launching intent's extras. The user can step through the category, save the text as a
 * favorite, or send it by email, SMS, the ShareOnFacebook activity, a Twitter client, the
 * clipboard or a general share chooser. onCreate reads the extras, the settings and the category
 * name, then calls showItem with the zero-based row and redrawButtonState; the up and down buttons
 * repeat that pair after changing the one-based currentJokeID. showItem sets the shared jokeText
 * field, which the favorite, read-tracking, sending and sharing code all read. Banner and
 * interstitial ads are requested only when loadData reports no ad-free purchase.
 */
package ch.syletor.gebetefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Keeps its state in fields rather than parameters. currentJokeID is one-based and runs from 1 to
 * amountOfJokesInCategory, while showItem takes the zero-based row, so position 3 of 12 is row 2.
 */
public class JokesDisplayActivity extends Activity implements View.OnClickListener {

	/**
	 * Each projection pairs a text or flag column with _id. The favorites and readjokes queries
	 * only test whether a matching row exists.
	 */
	private static final String[] fieldsFavoritesDB = {
		"favJokeText",
		"_id"
	};
	
	private static final String[] fieldsReadJokeDB = {
		"readJokeText",
		"_id"
	};
	
	private static final String[] settingsFields = {
		"jokeFontSize",
		"_id"
	};
	
	private static final String[] firstTimeFields = {
		"isFirstTime",
		"_id"
	};
	
	SQLFavoritesDatabaseHelper myFavoritesDbHelper;
	private AdView adView;
	ImageButton backButton;
	ImageButton upButton;
	ImageButton downButton;
	ImageButton eMailButton;
	TextView feedbackTextView;
	TextView indexTextView;
	ImageButton favoritesButton;
	TextView jokeTextView;
	ImageView backgroundImageView;
	TextView categoryTextView;

	SQLJokesDatabaseHelper myJokesDbHelper;
	SQLSettingsDatabaseHelper helper;
	
	String categoryName;
	String jokeFontSize;
	String catID;

	int amountOfJokesInCategory;
	int isFirstTime;

	/**
	 * These cursors are held in fields but closed right after each use, and each showItem call
	 * opens a fresh dbQuery.
	 */
	Cursor data;
	Cursor dbQuery;

	int firstID;
	int lastID;

	int pickedJokeID;
	int currentJokeID;
	
	String jokeText;
	
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 100;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int tabletFontSizePlus = 16;

	private GestureDetector myGesture;
    static final String TAG = "GebeteFreeJokesDisplay";
    private SQLiteDatabase favoritesDatabase;
    private SQLiteDatabase settingsDatabase;
    private InterstitialAd interstitial;
	/**
	 * Becomes true once the interstitial has either loaded or failed to load.
	 */
	protected boolean _adRequestProcessed = false;
	/**
	 * Set from the intent extra in onCreate, and an interstitial is requested only when it is
	 * true.
	 */
	private boolean showAdOnLoad = false;
	/**
	 * Stays null until onCreateOptionsMenu runs, so showItem checks it before updating the share
	 * intent.
	 */
	private ShareActionProvider mShareActionProvider;

	/**
	 * Lets the anonymous listeners below pass this activity to toasts and dialogs.
	 */
	final Context context = this;
	/**
	 * Double taps are consumed by returning true, and long presses are switched off on the
	 * detector in onCreate.
	 */
	final GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDoubleTap(MotionEvent event) {
			return true;
		}

		@Override
		public void onLongPress(MotionEvent event) {
			Toast.makeText(context, "onLongPress", Toast.LENGTH_SHORT).show();
		}

	};
	

	@Override
    public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    // A missing extras bundle leaves showAdOnLoad false.
	    showAdOnLoad = false;
	    Bundle receivedData = this.getIntent().getExtras();
	    
	    if (receivedData != null) {
			showAdOnLoad = receivedData.getBoolean("ch.syletor.iroflwitze.dataToPassJokesDisplayShowAd");
		}
	    
	    // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    
	    interstitial.setAdUnitId(getResources().getString(R.string.app_admob_id));
	    // The listener is set before loadAd so that a finished load shows the interstitial at
	    // once. A failed load only marks the request as processed.
	    interstitial.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
	            _adRequestProcessed = true;
	            System.out.println("////// LOADED INTERSTITIAL /////");
	            // Display the interstitial when the ad finishes loading
	            displayInterstitial();
	        }
	        @Override
	        public void onAdFailedToLoad(final int errorCode) {
	            super.onAdFailedToLoad(errorCode);
	            _adRequestProcessed = true;
	            System.out.println("////// FAIL LOAD INTERSTITIAL /////");
	        }
	    });
	    // Two conditions gate the interstitial: the caller must ask for it, and loadData must
	    // report no ad-free purchase.
	    if (showAdOnLoad) {
	    	if (!loadData()) {
				// Create ad request.
	    		AdRequest adRequest = new AdRequest.Builder().build();
	    		
			    // Begin loading your interstitial.
	    		interstitial.loadAd(adRequest);
			} else {
				System.out.println("////// PREMIUM -> NO INTERSTITIAL /////");
			}
	    } else {
	    	System.out.println("////// Returned, not Startup -> NO INTERSTITIAL /////");
	    }
        // The layout must be set before any findViewById call below; the ad setup above touches no
        // views.
        setContentView(R.layout.jokes_display_layout);

		// The detector only sees events from the joke text, through the touch listener set further
		// down.
		final GestureDetector detector = new GestureDetector(listener);
		detector.setOnDoubleTapListener(listener);
		detector.setIsLongpressEnabled(false);

		
		this.adView = (AdView) findViewById(R.id.adView);

		// The three IDs arrive as strings and go through Integer.parseInt, which throws
		// NumberFormatException on null or non-numeric text. The position and count arrive as ints
		// and read as 0 when absent.
		String jokeID = receivedData.getString("ch.syletor.iroflwitze.dataToPassJokesDisplayJokeID");
		String firstIDString = receivedData.getString("ch.syletor.iroflwitze.dataToPassJokesDisplayFirstID");
		String lastIDString = receivedData.getString("ch.syletor.iroflwitze.dataToPassJokesDisplayLastID");
		catID = receivedData.getString("ch.syletor.iroflwitze.dataToPassJokesDisplaycatID");
		currentJokeID = receivedData.getInt("ch.syletor.iroflwitze.dataToPassJokesDisplayPosition");
		amountOfJokesInCategory = receivedData.getInt("ch.syletor.iroflwitze.dataToPassJokesDisplayjokeAmountOfElements");
		pickedJokeID = Integer.parseInt(jokeID);
		firstID = Integer.parseInt(firstIDString);
		lastID = Integer.parseInt(lastIDString);
		
		// Both databases stay open for the life of the activity and are closed in onDestroy.
		myFavoritesDbHelper = new SQLFavoritesDatabaseHelper(this);
		favoritesDatabase = myFavoritesDbHelper.getWritableDatabase();
		
		helper = new SQLSettingsDatabaseHelper(this);
		settingsDatabase = helper.getReadableDatabase();
		
		// Only the first settings row is read, and an empty table leaves jokeFontSize null.
		Cursor settingsData = settingsDatabase.query("settings", settingsFields,
				null, null, null, null, null);
		
		if (settingsData.moveToFirst()) {
			jokeFontSize = settingsData.getString(settingsData.getColumnIndex("jokeFontSize"));     
		}
		settingsData.close();
		
		// isFirstTime stays 0 when the table has no row, so the welcome dialog is skipped.
		Cursor firstTime = settingsDatabase.query("firsttime", firstTimeFields,
				null, null, null, null, null);
		
		if (firstTime.moveToFirst()) {
			isFirstTime = firstTime.getInt(firstTime.getColumnIndex("isFirstTime"));
		}
		firstTime.close();
		
		myJokesDbHelper = new SQLJokesDatabaseHelper(getApplicationContext());
		
		// Check if I can open the database
		try {
			myJokesDbHelper.openDataBase();
		}

		catch (SQLException sqle) {
			// The same SQLException is rethrown, so a joke database that cannot be opened ends
			// onCreate with it.
			throw sqle;
		}
		
		// If no category matches catID, categoryName stays null and the category label ends up
		// empty.
		data = myJokesDbHelper.getCategoryByID(catID);

		if (data.moveToFirst()) {
			categoryName = data.getString(data.getColumnIndex("catName"));     
		}
		data.close();

		backButton = (ImageButton) findViewById(R.id.backButton1);
		upButton = (ImageButton) findViewById(R.id.upButton1);
		downButton = (ImageButton) findViewById(R.id.downButton1);
		eMailButton = (ImageButton) findViewById(R.id.eMailButton1);
		favoritesButton = (ImageButton) findViewById(R.id.favoritesButton1);
		jokeTextView = (TextView)findViewById(R.id.jokeTextView1);
		feedbackTextView = (TextView)findViewById(R.id.feedbackTextView1);
		indexTextView = (TextView)findViewById(R.id.indexTextView1);
		categoryTextView = (TextView)findViewById(R.id.categoryTextView1);
		backgroundImageView = (ImageView) findViewById(R.id.displayBackgroundImage);

		feedbackTextView.setText("");
		categoryTextView.setText(categoryName);
		// Shows the one-based position against the total, for example 3/12.
		indexTextView.setText(currentJokeID+"/"+amountOfJokesInCategory);
		
		categoryTextView.setTextColor(Color.BLACK);
		
		backButton.getBackground().setColorFilter(new LightingColorFilter(0xCFB53B, 0x73501E));
		eMailButton.getBackground().setColorFilter(new LightingColorFilter(0xCFB53B, 0x73501E));
		favoritesButton.getBackground().setColorFilter(new LightingColorFilter(0xCFB53B, 0x73501E));
		upButton.getBackground().setColorFilter(new LightingColorFilter(0xCFB53B, 0x73501E));
		downButton.getBackground().setColorFilter(new LightingColorFilter(0xCFB53B, 0x73501E));
		
		// Lets long texts scroll inside the view; showItem scrolls back to the top for each new
		// text.
		jokeTextView.setMovementMethod(new ScrollingMovementMethod());
		
		// Only the size bits of screenLayout are compared, and only exactly
		// SCREENLAYOUT_SIZE_LARGE gets the larger font.
		int screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// jokeFontSize must hold a number. new Float throws on null or non-numeric text. Large
			// screens add 16 and others use the stored size, so a stored "14" becomes 30 or 14.
			jokeTextView.setTextSize(new Float(jokeFontSize).floatValue() + tabletFontSizePlus);
		} else {
			jokeTextView.setTextSize(new Float(jokeFontSize).floatValue());
		}

		// Position 1 reads row 0. This call must come after the views are found, and it sets
		// jokeText before any button can read it.
		showItem(currentJokeID - 1);
		redrawButtonState();

		// Only the positive button writes 0, so a dialog closed any other way appears again on the
		// next visit.
		if (isFirstTime == 1) {
			new AlertDialog.Builder(this)
			.setTitle(R.string.first_title)
			.setMessage(R.string.first_msg)
			.setPositiveButton(R.string.first_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int whichButton) {
					settingsDatabase.execSQL("UPDATE firsttime SET isFirstTime=0");
				}
			})
			.show();
		} 

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Returns RESULT_OK with an empty intent to the caller, then closes.
				final Intent data = new Intent();
				setResult(RESULT_OK,data);
				finish();
			}

		});
		
		favoritesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Inserts only when no favorite has exactly the same text, so repeated taps add no
				// duplicates.
				if (!checkIfFavoriteAlreadyExists()) {
					saveAsFavorite();
				}
			}

		});
		
		eMailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
								
				// Long texts are not offered for Twitter
				if (jokeText.length() > 140) {
					// The item indices handled below must follow this array's order. Here 3 is
					// copy and 4 is the general chooser; the short-text list shifts these to 4 and
					// 5 to make room for Twitter.
					final CharSequence[] items = {
							getResources().getString(R.string.sending_dialog_email),
							getResources().getString(R.string.sending_dialog_sms),
							getResources().getString(R.string.sending_dialog_Facebook),
							getResources().getString(R.string.sending_dialog_Copy),
							getResources().getString(R.string.sending_dialog_Others)
					};

					AlertDialog.Builder builder = new AlertDialog.Builder(JokesDisplayActivity.this);
					builder.setTitle(getResources().getString(R.string.sending_dialog_title));
					builder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							if (item == 0) {
								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								// The text is wrapped in an HTML body, converted with
								// Html.fromHtml, and offered through a chooser as text/html.
								String htmlmessage = "Hallo <br /><br /> Dank <b>" + getResources().getString(R.string.email_app_name) + "</b> habe ich dieses Gebet gefunden, welches ich dir hiermit gerne zu sende:<br /><br /><i>" + jokeText + "</i><br /><br /><br />Viele Gebete f\u00fcr jede Situation, alles in einem Paket, wo auch immer du bist!<br />Dank <b> " + getResources().getString(R.string.email_app_name) + "</b>.<br /> <br /><br /> <br /><h3>Verf\u00fcgbar f\u00fcr iPhone, iPad und Android -- http://www.apps-site.example/apps></h3><br /><br /> <br />";
								emailIntent.setType("text/html");
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.joke_send_email_subject));
								emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(htmlmessage));
								startActivity(Intent.createChooser(emailIntent,getResources().getString(R.string.email_intent)));
							} else if (item == 1) {
								// The sms_body extra together with the mms-sms type pre-fills the
								// messaging app with the text.
								Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
								sendIntent.putExtra("sms_body", jokeText); 
								sendIntent.setType("vnd.android-dir/mms-sms");
								startActivity(sendIntent);
							} else if (item == 2) {
								// The text goes to the ShareOnFacebook activity under the
								// facebookMessage extra.
								Intent postOnFacebookWallIntent = new Intent(JokesDisplayActivity.this, ShareOnFacebook.class);
								postOnFacebookWallIntent.putExtra("facebookMessage", jokeText);
								startActivity(postOnFacebookWallIntent);
							} else if (item == 3) {
								// Before Honeycomb only the android.text clipboard exists. Later
								// versions take a plain-text ClipData labelled with the app name.
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
									android.text.ClipboardManager myClipboard;
									myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE); 
									myClipboard.setText(jokeText);
								} else {
									android.content.ClipboardManager myClipboard;
									ClipData myClip;
									myClipboard = (android.content.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
									myClip = ClipData.newPlainText("Gebete Free", jokeText);
									myClipboard.setPrimaryClip(myClip);
								}
							}  else if (item == 4) {
								// A general text/plain ACTION_SEND chooser that is not tied to any
								// particular client.
								Intent twitterIntent = new Intent(android.content.Intent.ACTION_SEND);
								twitterIntent.putExtra(android.content.Intent.EXTRA_TEXT, jokeText);
								twitterIntent.setType("text/plain");
								startActivity(Intent.createChooser(twitterIntent, getResources().getString(R.string.sending_dialog_Others_title)));
							}
						}
					});

					builder.show();
				} else {
					// Texts of 140 characters or fewer get six entries, with Twitter at index 3.
					final CharSequence[] items = {
							getResources().getString(R.string.sending_dialog_email),
							getResources().getString(R.string.sending_dialog_sms),
							getResources().getString(R.string.sending_dialog_Facebook),
							getResources().getString(R.string.sending_dialog_Twitter),
							getResources().getString(R.string.sending_dialog_Copy),
							getResources().getString(R.string.sending_dialog_Others)
					};

					AlertDialog.Builder builder = new AlertDialog.Builder(JokesDisplayActivity.this);
					builder.setTitle(getResources().getString(R.string.sending_dialog_title));
					builder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							if (item == 0) {
								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								String htmlmessage = "Hallo <br /><br /> Dank <b>" + getResources().getString(R.string.email_app_name) + "</b> habe ich dieses Gebet gefunden, welches ich dir hiermit gerne zu sende:<br /><br /><i>" + jokeText + "</i><br /><br /><br />Viele Gebete f\u00fcr jede Situation, alles in einem Paket, wo auch immer du bist!<br />Dank <b> " + getResources().getString(R.string.email_app_name) + "</b>.<br /> <br /><br /> <br /><h3>Verf\u00fcgbar f\u00fcr iPhone, iPad und Android -- http://www.apps-site.example/apps></h3><br /><br /> <br />";
								emailIntent.setType("text/html");
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.joke_send_email_subject));
								
								emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(htmlmessage));
								startActivity(Intent.createChooser(emailIntent,getResources().getString(R.string.email_intent)));
							} else if (item == 1) {
								Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
								sendIntent.putExtra("sms_body", jokeText); 
								sendIntent.setType("vnd.android-dir/mms-sms");
								startActivity(sendIntent);
							} else if (item == 2) {
								Intent postOnFacebookWallIntent = new Intent(JokesDisplayActivity.this, ShareOnFacebook.class);
								postOnFacebookWallIntent.putExtra("facebookMessage", jokeText);
								startActivity(postOnFacebookWallIntent);
							} else if (item == 3) {
								// findTwitterClient returns null when no listed client is
								// installed, and the user then gets a toast instead of a chooser.
								Intent i = findTwitterClient();
								if (i == null) {
									Toast.makeText(getApplicationContext(), R.string.sending_dialog_NoTwitter, Toast.LENGTH_SHORT).show();
								} else {
									i.putExtra(Intent.EXTRA_TEXT, jokeText);
									startActivity(Intent.createChooser (i, getResources().getString(R.string.sending_dialog_Twitter)));
								}
							} else if (item == 4) {
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
									android.text.ClipboardManager myClipboard;
									myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE); 
									myClipboard.setText(jokeText);
								} else {
									android.content.ClipboardManager myClipboard;
									ClipData myClip;
									myClipboard = (android.content.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
									myClip = ClipData.newPlainText("Gebete Free", jokeText);
									myClipboard.setPrimaryClip(myClip);
								}
							} else if (item == 5) {
								Intent twitterIntent = new Intent(android.content.Intent.ACTION_SEND);
								twitterIntent.putExtra(android.content.Intent.EXTRA_TEXT, jokeText);
								twitterIntent.setType("text/plain");
								startActivity(Intent.createChooser(twitterIntent, getResources().getString(R.string.sending_dialog_Others_title)));
							}
						}
					});

					builder.show();
				}
			}
		});

		upButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Stops at the first position, so a tap at 1 does nothing. From 3, the position
				// becomes 2 and row 1 is shown.
				if (currentJokeID > 1) {
					currentJokeID = currentJokeID - 1;
					showItem(currentJokeID - 1);
					redrawButtonState();
				}
			}

		});
		
		downButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Stops at the last position, so with 12 texts a tap at 12/12 does nothing.
				if (currentJokeID < amountOfJokesInCategory) {
					currentJokeID = currentJokeID + 1;
					showItem(currentJokeID - 1);
					redrawButtonState();
				}
			}

		});
		
		jokeTextView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View view, final MotionEvent event) {
				// Returning the detector's result means events it reports as handled are not
				// passed on to the text view.
				return detector.onTouchEvent(event);
			}

		});
				
		// The banner is requested only without the ad-free purchase; otherwise adView stays empty.
		if (!loadData()) {
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
			
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}
    }

	/**
	 * Reloads the font size each time the activity returns to the front, so a size stored while
	 * another screen was open takes effect. An empty settings table keeps the previous value.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Pairs with the pause call in onPause.
		this.adView.resume();
		
		Cursor settingsData = settingsDatabase.query("settings", settingsFields,
				null, null, null, null, null);
		
		if (settingsData.moveToFirst()) {
			jokeFontSize = settingsData.getString(settingsData.getColumnIndex("jokeFontSize"));     
		}
		settingsData.close();

		int screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// As in onCreate, large screens add 16 and other screens use the stored size. A stored
			// "14" becomes 30 or 14.
			jokeTextView.setTextSize(new Float(jokeFontSize).floatValue() + tabletFontSizePlus);
		} else {
			jokeTextView.setTextSize(new Float(jokeFontSize).floatValue());
		}
		
		redrawButtonState();
	}	

	@Override
	public void onDestroy() {
		// The ad view is destroyed and the three databases are closed before the superclass teardown.
		// These fields are only valid up to this point.
		adView.destroy();
		favoritesDatabase.close();
		settingsDatabase.close();
		myJokesDbHelper.close();
		super.onDestroy();
	}
	
	/**
	 * Pauses the banner before the superclass call, mirroring onResume, which resumes it after.
	 */
	@Override
	public void onPause() {
		this.adView.pause();
		super.onPause();
	}
	
	/**
	 * Analytics tracking starts here and stops in onStop, so the two calls stay paired for each
	 * visible period.
	 */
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
	
	/**
	 * Looks for a favorites row whose text equals jokeText exactly, and any match makes the result
	 * true. The text is passed as a bound argument, so quotes need no escaping here.
	 */
	private boolean checkIfFavoriteAlreadyExists() {
		boolean entryExists = false;
		Cursor favoritesData = favoritesDatabase.query("favorites", fieldsFavoritesDB,
		"favJokeText=?", new String[] {jokeText}, null, null, null);

		if (favoritesData.moveToFirst()) {
			entryExists = true;
		}
		favoritesData.close();
		
		return entryExists;
	}
	
	/**
	 * Runs the same exact-text test against the readjokes table in the settings database.
	 */
	private boolean checkIfJokeAlreadyRead() {
		boolean entryExists = false;
		Cursor readJokeData = settingsDatabase.query("readjokes", fieldsReadJokeDB,
		"readJokeText=?", new String[] {jokeText}, null, null, null);

		if (readJokeData.moveToFirst()) {
			entryExists = true;
		}
		readJokeData.close();
		
		return entryExists;
	}
	
	/**
	 * Required by the implemented interface. Every button gets its own listener in onCreate, so
	 * this method does nothing.
	 */
	@Override
	public void onClick(final View v) {
	}
	
	/**
	 * Single quotes are doubled so the text fits inside an SQL string literal; for example, it's
	 * is stored as 'it''s'. The button is then disabled and a toast confirms the save.
	 */
	private void saveAsFavorite() {
		final String formattedJoke = jokeText.replace("'", "''");
		favoritesDatabase.execSQL("INSERT INTO favorites (favJokeText) VALUES ('" + formattedJoke + "')");
		favoritesButton.setEnabled(false);
		Toast.makeText(context, getResources().getString(R.string.favorite_added_text), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Stores the text in readjokes with the same quote doubling. showItem checks
	 * checkIfJokeAlreadyRead first, so each text is stored only once.
	 */
	private void setJokeAsRead() {
		final String formattedJoke = jokeText.replace("'", "''");
		settingsDatabase.execSQL("INSERT INTO readjokes (readJokeText) VALUES ('" + formattedJoke + "')");
	}
	
	/**
	 * Queries the whole category again on each call and moves to the row at currentID, which must
	 * lie between 0 and the row count minus 1. An empty result leaves jokeText unchanged.
	 */
	private void showItem(final int currentID) {
		dbQuery = myJokesDbHelper.getJokesByCategory(catID);

		if (dbQuery.moveToFirst()) {
			dbQuery.moveToPosition(currentID);
			jokeText = dbQuery.getString(dbQuery.getColumnIndex("jokeText"));    
		}
		dbQuery.close();

		jokeTextView.setText(jokeText);
		// Returns to the top so a new text does not open at the previous text's scroll offset.
		jokeTextView.scrollTo(0, 0);
		
		// Read tracking keys on the text itself, so two identical texts count as one.
		if (!checkIfJokeAlreadyRead()) {
			setJokeAsRead();
		}
		
		// Share the new Joke
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    // The share body adds the app name and the website string after a blank line. The provider
	    // exists only once the menu has been built.
	    sharingIntent.setType("text/plain");
	    String shareBodyText = jokeText + "\n\n" + getResources().getString(R.string.email_app_name)+"\n"+getResources().getString(R.string.website_link);
	    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.joke_send_email_subject));
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
	    
	    if (mShareActionProvider != null)
	    	mShareActionProvider.setShareIntent(sharingIntent);

	}
	
	/**
	 * Runs after every position change and on resume. Up and down stay enabled with transparent
	 * backgrounds because their click handlers check the range; favorites, send and back are
	 * hidden and disabled, and the index label is rewritten.
	 */
	private void redrawButtonState() {		
		upButton.setEnabled(true);
		upButton.getBackground().setAlpha(0);
		downButton.setEnabled(true);
		downButton.getBackground().setAlpha(0);
		favoritesButton.setEnabled(false);
		favoritesButton.setVisibility(View.INVISIBLE);
		eMailButton.setEnabled(false);
		eMailButton.setVisibility(View.INVISIBLE);
		backButton.setEnabled(false);
		backButton.setVisibility(View.INVISIBLE);

		indexTextView.setText(currentJokeID+"/"+amountOfJokesInCategory);
		feedbackTextView.setText("");
	}
	
	/**
	 * Asks the package manager for activities that accept a text/plain intent, then walks the
	 * package prefixes in list order. The first prefix with any match wins, whatever order the
	 * activities were resolved in. The returned intent is pinned to that package, and null means
	 * nothing matched.
	 */
	public Intent findTwitterClient() {
	    final String[] twitterApps = {
	            "com.twitter.android",
	            "com.twidroid", 
	            "com.handmark.tweetcaster", 
	            "com.thedeck.android" };
	    Intent tweetIntent = new Intent();
	    tweetIntent.setType("text/plain");
	    final PackageManager packageManager = getPackageManager();
	    List<ResolveInfo> list = packageManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

	    for (String twitterApp : twitterApps) {
	        for (ResolveInfo resolveInfo : list) {
	            String p = resolveInfo.activityInfo.packageName;
	            // Matching by prefix also accepts packages whose names extend a listed one.
	            if (p != null && p.startsWith(twitterApp)) {
	                tweetIntent.setPackage(p);
	                return tweetIntent;
	            }
	        }
	    }
	    return null;
	}
	
	/** Called to display an interstitial if exists. */
    public void displayInterstitial() {
        // Called from the interstitial listener's onAdLoaded, which is set up in onCreate.
        System.out.println("////// DISPLAY INTERSTITIAL /////");
        // Show the ad only once it has finished loading
    	if (interstitial.isLoaded()) {    		
    		System.out.println("////// SHOW INTERSTITIAL /////");
    		interstitial.show();
        }
    }
    
    /**
     * Reads the adfree flag from the private inapp preferences, defaulting to false when the key
     * is absent, so ads show until the flag is stored as true.
     */
    boolean loadData() {		
			SharedPreferences prefs = getSharedPreferences("inapp", Context.MODE_PRIVATE);
			boolean retVal = prefs.getBoolean("adfree", false);
			Log.d(TAG, "Loaded data: adfree = " + String.valueOf(retVal));

			return retVal;
	}
	
	/**
	 * Inflates three menus in order, and the share item must already exist after the first two
	 * when findItem runs. onCreate has already called showItem, so jokeText is set when this first
	 * share intent is built; later showItem calls replace it.
	 */
	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.menu_tab_buttons, menu);
	        inflater.inflate(R.menu.action_menu, menu);
	        
	        MenuItem item = menu.findItem(R.id.share);
	        mShareActionProvider = (ShareActionProvider) item.getActionProvider();
	        
	        // Share the new Joke
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    String shareBodyText = jokeText + "\n\n" + getResources().getString(R.string.email_app_name)+"\n"+getResources().getString(R.string.website_link);
		    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.joke_send_email_subject));
		    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
		    
		    if (mShareActionProvider != null)
		    	mShareActionProvider.setShareIntent(sharingIntent);
		    
	        inflater.inflate(R.menu.fav_add_menu, menu);
	        return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(final MenuItem item) {
	        // Settings and favorites open their screens with request code 0, and categories is
	        // marked handled with no action.
	        boolean handled = false;
	        switch (item.getItemId()){
	                case R.id.settings:
	                        Intent settingsIntent = new Intent().setClass(this, SettingsRootActivity.class);
	                        startActivityForResult(settingsIntent, 0);
	                        handled = true;
	                        break;
	
	                case R.id.favorites:
	                        Intent favoritesIntent = new Intent().setClass(this, FavoritesRootActivity.class);
	                        startActivityForResult(favoritesIntent, 0);
	                        handled = true;
	                        break;
	
	                case R.id.categories:
	                        handled = true;
	                        break;
                        
	                case R.id.favaddmenu:
                        // Adding from the menu shows a toast when the text is already saved;
                        // either way, the result comes from the superclass.
                        if (!checkIfFavoriteAlreadyExists()) {
            				saveAsFavorite();
            			} else {
            				Toast.makeText(context, getResources().getString(R.string.favorite_exists_text), Toast.LENGTH_SHORT).show();
            			}
	                    handled = super.onOptionsItemSelected(item);
	                    break;
	
	                default:
	                        handled = super.onOptionsItemSelected(item);
	                        break;
	        }
	        
	        return handled;
	}

}
