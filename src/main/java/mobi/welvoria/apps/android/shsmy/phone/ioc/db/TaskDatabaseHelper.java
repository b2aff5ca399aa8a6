/*
 * Keeps a per-user SQLite database of tasks and their attachments and maps rows to Task and
 * TaskAttachment objects; it follows the event helper's layout but adds latitude, longitude and
 * upload_user columns to tasks. The file name is "SFYDDB" plus the stored user-name preference,
 * and with version 4 a file at a lower version goes through onUpgrade, which drops and recreates
 * both tables. Writers open the writable database, run one statement and close it. Readers read
 * cursor columns by position, so the indexes must match the column order in onCreate or, for
 * getTask, its explicit column list. Attachment rows point at their task through event_id, and
 * deleting a task leaves them in place.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

public class TaskDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = TaskDatabaseHelper.class.getSimpleName();

    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name prefix; the user name is appended per user
    private static final String DATABASE_NAME = "SFYDDB";

    // Table Names
    private static final String TABLE_TASKS = "t_task";
    private static final String TABLE_ATTACHMENTS = "t_task_attachment";

    // Common column names
    public static final String KEY_ID = "id";
    public static final String KEY_CREATEDDATE = "created_date";
    public static final String KEY_UPDATEDDATE = "updated_date";
    public static final String KEY_STATUS = "status";

    // TASKS Table - column names
    // event_name,location,latitude, longitude,type,detail,created_date,updated_date,status
    public static final String KEY_NAME = "event_name";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_LOC_LATITUDE = "latitude";
    public static final String KEY_LOC_LONGITUDE = "longitude";
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_TYPE = "type";
    /**
     * Declared TEXT in onCreate, but getAllTasks and getTask parse it with Long.parseLong, so a
     * stored value that is not an integer string makes those reads fail for that row.
     */
    public static final String KEY_UPLOAD_USER = "upload_user";
    // ATTACHMENTS Table - column names
    public static final String KEY_TITLE = "title";
    public static final String KEY_THUMB_URI = "thumb_uri";
    public static final String KEY_FILEPATH = "filePath";

    // ATTACHMENTS Table - owning task column
    public static final String KEY_EVENT_ID = "event_id";


    /**
     * Uses the same naming rule as the event helper: a user name of "u1" gives a file named
     * SFYDDBu1, and an unset preference gives SFYDDBDefault.
     */
    public TaskDatabaseHelper(Context context) {
        super(context, DATABASE_NAME
                + PreferenceHelper.getInstance(context).getString("preference_username", "Default"),
                null, DATABASE_VERSION);
    }

    /**
     * Puts no id, so SQLite assigns the next rowid. Any id held by the TaskAttachment object is
     * not written and can differ from the stored one. The return value of insert, which holds the
     * new id or -1, is dropped.
     */
    public void addAttachment(TaskAttachment attach) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_TITLE, attach.getTitle());
        values.put(KEY_THUMB_URI, attach.getThumb_uri());
        values.put(KEY_TYPE, attach.getType());
        values.put(KEY_FILEPATH, attach.getFilePath());
        if (attach.getCreateDate() != null) {
            values.put(KEY_CREATEDDATE, Utils.formatDateString(attach.getCreateDate()));
        } else {
            values.putNull(KEY_CREATEDDATE);
        }
        if (attach.getUpdateDate() != null) {
            values.put(KEY_UPDATEDDATE, Utils.formatDateString(attach.getUpdateDate()));
        } else {
            values.putNull(KEY_UPDATEDDATE);
        }
        values.put(KEY_STATUS, attach.getStatus());
        values.put(KEY_EVENT_ID, attach.getEventId());

        // Inserting Row
        db.insert(TABLE_ATTACHMENTS, null, values);
        db.close();
    }

    /**
     * Inserts the task with the id taken from the object, so a task whose id already exists is not
     * inserted; insert returns -1, and that result is not passed on. Latitude and longitude are
     * written into TEXT columns.
     */
    public void addEvent(Task task) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, task.getId());
        values.put(KEY_NAME, task.getName());
        values.put(KEY_LOCATION, task.getLocation());
        values.put(KEY_LOC_LATITUDE, task.getLatitude());
        values.put(KEY_LOC_LONGITUDE, task.getLongitude());
        values.put(KEY_TYPE, task.getType());
        values.put(KEY_DETAIL, task.getDetail());
        if (task.getCreateDate() != null) {
            values.put(KEY_CREATEDDATE, Utils.formatDateString(task.getCreateDate()));
        } else {
            values.putNull(KEY_CREATEDDATE);
        }
        if (task.getUpdateDate() != null) {
            values.put(KEY_UPDATEDDATE, Utils.formatDateString(task.getUpdateDate()));
        } else {
            values.putNull(KEY_UPDATEDDATE);
        }
        values.put(KEY_STATUS, task.getStatus());
        values.put(KEY_UPLOAD_USER, task.getUploadUser());

        // Inserting Row
        db.insert(TABLE_TASKS, null, values);
        db.close();
    }

    /*
     * Remove all attachments belonging to the given task
     */
    public void deleteAttachmentByTaskId(Long taskId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // taskId.intValue() keeps only the low 32 bits, so the bound string matches the stored
        // event_id only for ids within int range; for example 4294967301 would be sent as "5". A
        // null taskId throws NullPointerException on unboxing.
        db.delete(TABLE_ATTACHMENTS, KEY_EVENT_ID + " = ?", new String[]{String.valueOf(taskId.intValue())});
        db.close();
    }

    /**
     * Removes only the t_task row; its attachments stay until deleteAttachmentByTaskId is called
     * with the same id.
     */
    public void deleteEvent(Task task) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TASKS, KEY_ID + " = ?", new String[]{String.valueOf(task.getId())});
        db.close();
    }

    /**
     * Returns all attachments whose event_id equals taskId. The try sits inside the loop, so a row
     * whose id or event_id fails Long.parseLong is logged and skipped, and later rows are still
     * read.
     */
    public List<TaskAttachment> getAllAttachmentsById(Long taskId) {
        List<TaskAttachment> attachList = new ArrayList<TaskAttachment>();
        // select query
        String query = "SELECT  * FROM " + TABLE_ATTACHMENTS + " where " + KEY_EVENT_ID + "= ?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(taskId)});
        if (cursor != null) {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    try {
                        // Positions follow the attachment schema: 0 id, 1 title, 2 thumb_uri, 3
                        // type, 4 filePath, 5 and 6 the dates, 7 status, 8 event_id.
                        TaskAttachment attach = new TaskAttachment(Long.parseLong(cursor.getString(0)),
                                cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                                Utils.parseDate(cursor.getString(5)), Utils.parseDate(cursor.getString(6)),
                                cursor.getString(7), Long.parseLong(cursor.getString(8)));

                        // Adding attachment to list
                        attachList.add(attach);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Reading all RegularAttachment error.." + e.getMessage());
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // return attachment list
        return attachList;
    }

    /**
     * getting all tasks
     */
    public List<Task> getAllTasks() {
        // Returns every task with the highest id first, skipping any row that fails parsing.
        // Latitude and longitude are not set on these tasks; only getTask reads them.
        List<Task> tasks = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TASKS + " ORDER BY " + KEY_ID + " DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor !=null) {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    try {
                        // Positions follow the t_task schema with SELECT *: 0 id, 1 name, 2 location,
                        // 5 type, 6 detail, 7 created_date, 8 updated_date, 9 status, 10 upload_user
                        // (3 and 4 are latitude and longitude). A row whose upload_user is not an
                        // integer string is skipped.
                        Task task = new Task(Long.parseLong(cursor.getString(0)), cursor.getString(1),
                                cursor.getString(2), cursor.getString(5), cursor.getString(6),
                                Utils.parseDate(cursor.getString(7)), Utils.parseDate(cursor.getString(8)),
                                cursor.getString(9), Long.parseLong(cursor.getString(10)));

                        // Adding task to list
                        tasks.add(task);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Reading all Task error.." + e.getMessage());
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // return task list
        return tasks;
    }

    /**
     * Returns the attachment with this id, or null when no row matches or its id or event_id does
     * not parse as a long.
     */
    public TaskAttachment getAttachment(Long attachId) {
        TaskAttachment attach = null;
        String query = "SELECT  * FROM " + TABLE_ATTACHMENTS + " where " + KEY_ID + "= ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(attachId)});
        if (cursor != null && cursor.moveToFirst()) {
            try {
                attach = new TaskAttachment(Long.parseLong(cursor.getString(0)), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        Utils.parseDate(cursor.getString(5)), Utils.parseDate(cursor.getString(6)),
                        cursor.getString(7), Long.parseLong(cursor.getString(8)));
            } catch (NumberFormatException ex) {
                Log.e(TAG, "Reading all RegularAttachment error.." + ex.getMessage());
            } finally {
                cursor.close();
            }
        }
        return attach;
    }

    /**
     * Reads through an explicit column list, so here type is at 3, detail at 4, upload_user at 8,
     * and latitude and longitude at 9 and 10, unlike the SELECT * positions in getAllTasks. id is
     * the primary key, so the loop body runs at most once.
     */
    public Task getTask(long taskId) {
        Task task = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_TASKS, new String[]{KEY_ID, KEY_NAME, KEY_LOCATION, KEY_TYPE, KEY_DETAIL,
                        KEY_CREATEDDATE, KEY_UPDATEDDATE, KEY_STATUS, KEY_UPLOAD_USER, KEY_LOC_LATITUDE, KEY_LOC_LONGITUDE
                }, KEY_ID + "=?",
                new String[]{String.valueOf(taskId)}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            try {
                // looping through all rows and adding to list
                do {
                    task = new Task(Long.parseLong(cursor.getString(0)), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3),
                            cursor.getString(4), Utils.parseDate(cursor.getString(5)),
                            Utils.parseDate(cursor.getString(6)), cursor.getString(7), Long.parseLong(cursor.getString(8)));
                    // Latitude and longitude are set after construction because this constructor
                    // call takes no coordinates. A NumberFormatException from the id or
                    // upload_user leaves task null, and the exception is printed rather than
                    // logged.
                    task.setLatitude(cursor.getString(9));
                    task.setLongitude(cursor.getString(10));
                } while (cursor.moveToNext());
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return task;
    }

    /**
     * Getting tasks Count
     */
    public int getTasksCount() {
        // Counts by fetching every task row; the ORDER BY has no effect on the count, and nothing
        // here catches an exception from the query.
        String countQuery = "SELECT * FROM " + TABLE_TASKS + " ORDER BY " + KEY_CREATEDDATE + " DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order fixes the SELECT * positions that getAllTasks and the attachment
        // readers use; latitude and longitude sit at 3 and 4, between location and type. In both
        // tables id is INTEGER PRIMARY KEY, SQLite's rowid, so an insert without an id, as in
        // addAttachment, gets one automatically.
        String CREATE_EVENT_TABLE = "CREATE TABLE " + TABLE_TASKS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME
                + " TEXT," + KEY_LOCATION + " TEXT," + KEY_LOC_LATITUDE + " TEXT," + KEY_LOC_LONGITUDE + " TEXT," + KEY_TYPE + " TEXT," + KEY_DETAIL
                + " TEXT," + KEY_CREATEDDATE + " TEXT," + KEY_UPDATEDDATE + " TEXT," + KEY_STATUS + " TEXT," + KEY_UPLOAD_USER + " TEXT"
                + ")";

        String CREATE_ATTACHMENT_TABLE = "CREATE TABLE " + TABLE_ATTACHMENTS + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TITLE + " TEXT," + KEY_THUMB_URI + " TEXT," + KEY_TYPE + " TEXT," + KEY_FILEPATH + " TEXT,"
                + KEY_CREATEDDATE + " TEXT," + KEY_UPDATEDDATE + " TEXT," + KEY_STATUS + " TEXT," + KEY_EVENT_ID
                + " INTEGER )";
        db.execSQL(CREATE_EVENT_TABLE);
        db.execSQL(CREATE_ATTACHMENT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TASKS);
        // Any version upgrade drops both tables and recreates them, so raising DATABASE_VERSION
        // deletes every stored task and attachment in files at a lower version.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTACHMENTS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Rewrites every column except id on the matching row and returns the number of rows changed,
     * which is 0 if no row has that id.
     */
    public int updateAttachment(TaskAttachment attach) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, attach.getTitle());
        values.put(KEY_THUMB_URI, attach.getThumb_uri());
        values.put(KEY_TYPE, attach.getType());
        values.put(KEY_FILEPATH, attach.getFilePath());
        if (attach.getCreateDate() != null) {
            values.put(KEY_CREATEDDATE, Utils.formatDateString(attach.getCreateDate()));
        } else {
            values.putNull(KEY_CREATEDDATE);
        }
        if (attach.getUpdateDate() != null) {
            values.put(KEY_UPDATEDDATE, Utils.formatDateString(attach.getUpdateDate()));
        } else {
            values.putNull(KEY_UPDATEDDATE);
        }
        values.put(KEY_STATUS, attach.getStatus());
        // After the values are built, the update matches on getId().intValue(). It therefore finds
        // the row only for ids within int range, and a null id throws NullPointerException before
        // anything is written.
        values.put(KEY_EVENT_ID, attach.getEventId());

        // Updating Row
        int response = db.update(TABLE_ATTACHMENTS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(attach.getId().intValue())});
        db.close();
        return response;

    }

    /**
     * Works like updateAttachment for tasks and also writes latitude, longitude and upload_user.
     * Any exception while building the values or updating is logged and the method returns 0, the
     * same result as when no row matched, so callers cannot tell the two cases apart.
     */
    public int updateTask(Task task) {
        int res = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, task.getName());
            values.put(KEY_LOCATION, task.getLocation());
            values.put(KEY_LOC_LATITUDE, task.getLatitude());
            values.put(KEY_LOC_LONGITUDE, task.getLongitude());
            values.put(KEY_TYPE, task.getType());
            values.put(KEY_DETAIL, task.getDetail());
            if (task.getCreateDate() != null) {
                values.put(KEY_CREATEDDATE, Utils.formatDateString(task.getCreateDate()));
            } else {
                values.putNull(KEY_CREATEDDATE);
            }
            if (task.getUpdateDate() != null) {
                values.put(KEY_UPDATEDDATE, Utils.formatDateString(task.getUpdateDate()));
            } else {
                values.putNull(KEY_UPDATEDDATE);
            }
            values.put(KEY_STATUS, task.getStatus());
            values.put(KEY_UPLOAD_USER, task.getUploadUser());

            // Updating Row
            res = db.update(TABLE_TASKS, values, KEY_ID + " = ?", new String[]{String.valueOf(task.getId())});
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            db.close();
        }
        return res;
    }
}
