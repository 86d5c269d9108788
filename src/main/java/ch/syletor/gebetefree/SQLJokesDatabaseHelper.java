package ch.syletor.gebetefree;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves the prepackaged prayer database from the assets: the categories and their jokes (prayers),
 * read only.
 */
public class SQLJokesDatabaseHelper {

	private static final String DB_NAME = "gebete.db";

	private final Context context;
	private SQLiteDatabase jokesDatabase;

	public SQLJokesDatabaseHelper(Context context) {
		this.context = context;
	}

	// copy the database from the assets on first use; afterwards the copy stays as it is
	public void createDataBase() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();

		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		jokesDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		jokesDatabase.close();
	}

	// column 0 is the name the list shows, column 1 the id
	public Cursor getAllCategories() {
		return jokesDatabase.rawQuery("SELECT catName, _id FROM categories ORDER BY _id", null);
	}

	// ordered by id, so a position in the list is a position in the category
	public Cursor getJokesByCategory(String catID) {
		return jokesDatabase.rawQuery("SELECT jokeText, _id FROM jokes WHERE catID=? ORDER BY _id", new String[] {catID});
	}

	public Cursor getCategoryByID(String catID) {
		return jokesDatabase.rawQuery("SELECT catName FROM categories WHERE _id=?", new String[] {catID});
	}
}
