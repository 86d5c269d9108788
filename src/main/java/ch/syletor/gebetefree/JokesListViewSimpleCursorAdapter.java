package ch.syletor.gebetefree;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Row adapter that greys out jokes whose text is found in the "readjokes" table of the settings
 * database.
 */
public class JokesListViewSimpleCursorAdapter extends SimpleCursorAdapter {
	
	// set up reference to the Database that stores the users Settings,
	// here we will get the information about the read-status of the
	// jokes.
	SQLSettingsDatabaseHelper helper;
	private SQLiteDatabase settingsDatabase;
	private static final String[] fieldsReadJokeDB = new String[] { "readJokeText", "_id"};
	
	/**
	 * The constructor casts context to Activity, so the adapter has to be built with an Activity
	 * context.
	 */
	Activity activity;
	Context context;
	Cursor c;
	public JokesListViewSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		
		// call the superconstructor of SimpleCursorAdapter
		super(context, layout, c, from, to);
		
		// Kept so getView can move the cursor to the row it is drawing.
		this.c = c;
		this.context = context;
		
	    activity = (Activity) context;
	   
	    /* connect to the settings DB */
	    helper = new SQLSettingsDatabaseHelper(context);
		// One query per row is run against this handle each time a row is drawn.
		settingsDatabase = helper.getReadableDatabase();

	}

	// check if the joke is already stored as read
	private boolean checkIfJokeAlreadyRead(String jokeText) {

		//look up the joke text in the read jokes table
		Cursor c = settingsDatabase.query("readjokes", fieldsReadJokeDB, "readJokeText=?", new String[] {jokeText}, null, null, null);
	    
		// Matching is by exact text, so any small change to a joke's text makes it count as
		// unread.
		boolean entryExists = false;
		
	    // if a matching row exists (first is True)
		if (c.moveToFirst()) {
			// entry already in the DB
			entryExists = true;
		} // otherwise entryExists remains false
		c.close();
		
		return entryExists;
	}

	// in order to use the custom row layout,
	// one has to overwrite the getView()-method.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    if(convertView == null){
	        //inflate the view.
	        convertView = View.inflate(context, R.layout.jokes_row_layout, null);
	    }
	    
	    // Column 0 of the passed cursor must hold the joke text.
	    c.moveToPosition(position);
		TextView jokeTextRow = (TextView) convertView.findViewById(R.id.jokeTextRow);
		
		// set the fetched text to the display
		jokeTextRow.setText(c.getString(0));
		
		/** Cursor c now points to the current element. Now we have to look if the content 
		 * of the current line (joke) was already read by searching through the alreadyRead-
		 * Database.
		 */  
		
		// check if joke is in readjoke database.
		if(checkIfJokeAlreadyRead(c.getString(0))) {
				// Read rows are grey; unread ones get their normal colour back, also in a recycled
				// view.
				jokeTextRow.setTextColor(Color.parseColor("#909090"));
		} else {
				jokeTextRow.setTextColor(Color.BLACK);
		}
		
		return convertView;
	}
}
