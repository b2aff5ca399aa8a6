// Stand-in for the ActiveAndroid ORM's entry point: it opens the app's SQLite database.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

	private static SQLiteDatabase database;

	public static synchronized void initialize(Context context) {
		if (database == null) {
			database = context.getApplicationContext().openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
		}
	}

	public static synchronized SQLiteDatabase getDatabase() {
		return database;
	}

	static synchronized void dispose() {
		if (database != null) {
			database.close();
			database = null;
		}
	}
}
