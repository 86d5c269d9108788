/*
 * Opens the SQLite file FavoritesDatabase at schema version 1, and on the open that creates the
 * file builds the favorites table: one row per saved text, keyed by an autoincrement _id.
 */
package ch.syletor.gebetefree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLFavoritesDatabaseHelper extends SQLiteOpenHelper {
	
    public SQLFavoritesDatabaseHelper(Context context){
        super(context, "FavoritesDatabase", null, 1);
    }   

    public void onCreate(SQLiteDatabase db){
        
    	String sqlCreate =   "CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, favJokeText TEXT)";
    	 db.execSQL(sqlCreate);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                                     
    }
	
}
