/*
 * Keeps received push notifications in a single SQLite table inside xg_push.db. Android's
 * SQLiteOpenHelper calls onCreate on the first open, and calls onUpgrade when DATABASE_VERSION is
 * above the version stored in the file.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the push notifications received, table "notification".
 */
public class DatabaseHelper2 extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "xg_push.db";
    /**
     * Raising this number makes the next open call onUpgrade, which drops the table with every
     * stored row and then recreates it empty.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, "
                + "title TEXT, content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(db);
    }
}
