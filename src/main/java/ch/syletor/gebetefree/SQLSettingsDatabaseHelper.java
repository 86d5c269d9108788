/*
 * Opens the SQLite file SettingsDatabase at version 1, and on the open that creates the file
 * builds and seeds three tables: settings with one font size row, firsttime with one flag row set
 * to 1, and readjokes left empty.
 */
package ch.syletor.gebetefree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLSettingsDatabaseHelper extends SQLiteOpenHelper {

    public SQLSettingsDatabaseHelper(final Context context){
        super(context, "SettingsDatabase", null, 1);
    }

    public void onCreate(final SQLiteDatabase db){
        
    	String sqlCreateSettings =   "CREATE TABLE IF NOT EXISTS settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, jokeFontSize TEXT)";
    	 db.execSQL(sqlCreateSettings);
    	 
    	 // The seeded '14' is one of the values SettingsFontSizeSubViewActivity matches against
    	 // its list, so a fresh database shows the second size checked.
    	 String sqlInsertSettings = "INSERT INTO settings (jokeFontSize) VALUES ('14')";
    	 db.execSQL(sqlInsertSettings);
    	
    	 String sqlCreateIsFirstTime = "CREATE TABLE IF NOT EXISTS firsttime (_id INTEGER PRIMARY KEY AUTOINCREMENT, isFirstTime INTEGER)"; 
    	 db.execSQL(sqlCreateIsFirstTime);
    	 
    	 String sqlInsertIsFirstTime = "INSERT INTO firsttime (isFirstTime) values (1)"; 
    	 db.execSQL(sqlInsertIsFirstTime);
    	 
    	 String sqlCreateReadJokes =   "CREATE TABLE IF NOT EXISTS readjokes (_id INTEGER PRIMARY KEY AUTOINCREMENT, readJokeText TEXT)";
	     db.execSQL(sqlCreateReadJokes);
    }

    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

    }

}
