/*
 * Singleton, created on first use, that writes each saved push message as one row in the
 * notification table through DatabaseHelper2. It stores msg_id, title, content, activity, the
 * action type and the update time. The customContent field is not written.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import mobi.welvoria.apps.android.shsmy.phone.xg.push.PushMessage;

public final class NotificationDao {
    private static NotificationDao instance = null;
    private DatabaseHelper2 dbHelper;

    private NotificationDao(Context context) {
        dbHelper = new DatabaseHelper2(context);
    }

    /**
     * The context of the first call builds the only instance, and later contexts are ignored;
     * synchronized stops two threads from each creating one.
     */
    public static synchronized NotificationDao getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationDao(context);
        }
        return instance;
    }

    public final void save(PushMessage pushMessage) {
        // The writable database is opened on every save, on whatever thread calls it.
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("msg_id", pushMessage.getMsgId());
        contentValues.put("title", pushMessage.getTitle());
        contentValues.put("content", pushMessage.getContent());
        contentValues.put("activity", pushMessage.getActivity());
        contentValues.put("notificationActionType", Integer.valueOf(pushMessage.getNotificationActionType()));
        contentValues.put("update_time", pushMessage.getUpdateTime());
        // A plain insert with no conflict handling, so saving the same msg_id twice is left to the
        // table's own constraints.
        writableDatabase.insert("notification", null, contentValues);
    }
}
