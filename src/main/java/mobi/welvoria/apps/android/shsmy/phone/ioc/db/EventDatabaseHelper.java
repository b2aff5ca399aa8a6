/*
 * Keeps one SQLite database per user, with an events table and an attachments table whose event_id
 * column holds the id of the owning event, and converts rows to and from RegularEvent and
 * RegularAttachment objects. The file name is built in the constructor from a stored user-name
 * preference, so a helper built after that preference changes opens a different database. Each
 * write method opens the writable database, runs one insert, update or delete and then closes it.
 * The list and lookup methods open a readable database and read columns by position, so their
 * indexes must match the column order in onCreate. Dates go through Utils.formatDateString when
 * written and Utils.parseDate when read.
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

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.RegularAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.RegularEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

public class EventDatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = EventDatabaseHelper.class.getSimpleName();

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name prefix; the user name is appended per user
	private static final String DATABASE_NAME = "SFYDManager";

	// Table Names
	private static final String TABLE_EVENTS = "events";
	/**
	 * The SQL table name is this exact string; onCreate runs only for a new file, so changing it
	 * without a version bump leaves existing files with the old table, which the queries below
	 * would then not find.
	 */
	private static final String TABLE_ATTACHMENTS = "attachements";

	// Common column names
	private static final String KEY_ID = "id";
	/**
	 * Shared by both tables; created_date also orders getAllEvents, and because it is stored as
	 * formatted TEXT that ordering is by string comparison.
	 */
	private static final String KEY_CREATEDDATE = "created_date";
	private static final String KEY_UPDATEDDATE = "updated_date";
	private static final String KEY_STATUS = "status";

	// EVENTS Table - column names
	private static final String KEY_NAME = "event_name";
	private static final String KEY_LOCATION = "location";
	private static final String KEY_DETAIL = "detail";
	private static final String KEY_REMARKES = "remarks";
	private static final String KEY_TYPE = "type";

	// ATTACHMENTS Table - column names
	private static final String KEY_TITLE = "title";
	private static final String KEY_THUMB_URI = "thumb_uri";
	private static final String KEY_FILEPATH = "filePath";

	// ATTACHMENTS Table - owning event column
	private static final String KEY_EVENT_ID = "event_id";


	/**
	 * Appends the user-name preference (default "Default") to the prefix, so a user name of "u1"
	 * gives a database file named SFYDManageru1, and with no stored name all data goes to
	 * SFYDManagerDefault. SQLiteOpenHelper does not open the file here; it is opened, and onCreate
	 * run if needed, on the first getReadableDatabase or getWritableDatabase call.
	 */
	public EventDatabaseHelper(Context context) {
		super(context, DATABASE_NAME
				+ PreferenceHelper.getInstance(context).getString("preference_username", "Default"),
				null, DATABASE_VERSION);
		Log.d(TAG, DATABASE_NAME + PreferenceHelper.getInstance(context).getString("preference_username", "Default"));
	}

	/**
	 * Inserts one attachment row with its own id and its owning event id. If that id already
	 * exists, SQLiteDatabase.insert adds no row and returns -1, and this method does not pass that
	 * result on.
	 */
	public void addAttachment(RegularAttachment attach) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		// The id is stored as a long; deleteEventAttachment and updateAttachment match on the same
		// value.
		values.put(KEY_ID, attach.getId());
		values.put(KEY_TITLE, attach.getTitle());
		values.put(KEY_THUMB_URI, attach.getThumb_uri());
		values.put(KEY_TYPE, attach.getType());
		values.put(KEY_FILEPATH, attach.getFilePath());
		// A null date is stored as SQL NULL instead of a formatted string.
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
		// Closing here means the next call on this helper reopens the database file.
		db.close();
	}

	/**
	 * Works like addAttachment but for the events table. Any exception thrown while building or
	 * inserting the row is logged, and the finally block closes the database on both paths.
	 */
	public void addEvent(RegularEvent event) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		try {
			values.put(KEY_ID, event.getId());
			values.put(KEY_NAME, event.getName());
			values.put(KEY_LOCATION, event.getLocation());
			values.put(KEY_TYPE, event.getType());
			values.put(KEY_DETAIL, event.getDetail());
			if (event.getCreateDate() != null) {
				values.put(KEY_CREATEDDATE, Utils.formatDateString(event.getCreateDate()));
			} else {
				values.putNull(KEY_CREATEDDATE);
			}
			if (event.getUpdateDate() != null) {
				values.put(KEY_UPDATEDDATE, Utils.formatDateString(event.getUpdateDate()));
			} else {
				values.putNull(KEY_UPDATEDDATE);
			}
			values.put(KEY_STATUS, event.getStatus());
			values.put(KEY_REMARKES, event.getRemarks());

			// Inserting Row
			db.insert(TABLE_EVENTS, null, values);
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		} finally {
			db.close();
		}

	}

	/**
	 * Removes only the events row. Attachment rows whose event_id equals this id stay until
	 * deleteEventAttachmentByEventId is called with the same event.
	 */
	public void deleteEvent(RegularEvent event) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_EVENTS, KEY_ID + " = ?", new String[] { String.valueOf(event.getId()) });
		db.close();
	}

	public void deleteEventAttachment(RegularAttachment attach) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_ATTACHMENTS, KEY_ID + " = ?", new String[] { String.valueOf(attach.getId()) });
		db.close();
	}

	/*
	 * Remove all attachments belonging to the given event
	 */
	public void deleteEventAttachmentByEventId(RegularEvent event) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_ATTACHMENTS, KEY_EVENT_ID + " = ?", new String[] { String.valueOf(event.getId()) });
		db.close();
	}

	/**
	 * Returns every attachment whose event_id equals eventId. Positions follow the attachments
	 * schema: 0 id, 1 title, 2 thumb_uri, 3 type, 4 filePath, 5 created_date, 6 updated_date, 7
	 * status, 8 event_id.
	 */
	public List<RegularAttachment> getAllAttachmentsById(Long eventId) {
		List<RegularAttachment> attachList = new ArrayList<>();
		// select query
		String query = "SELECT  * FROM " + TABLE_ATTACHMENTS + " where " + KEY_EVENT_ID + "= ?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(eventId) });
		try {
			if (cursor != null) {
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {

						// Long.parseLong throws NumberFormatException for a null or non-numeric id
						// or event_id. The catch sits outside the loop, so rows read before the
						// bad one are returned and the rows after it are dropped.
						RegularAttachment attach = new RegularAttachment(Long.parseLong(cursor.getString(0)),
								cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
								Utils.parseDate(cursor.getString(5)), Utils.parseDate(cursor.getString(6)),
								cursor.getString(7), Long.parseLong(cursor.getString(8)));

						// Adding attachment to list
						attachList.add(attach);
					} while (cursor.moveToNext());
				}
			}
		} catch (NumberFormatException ex) {
			Log.e(TAG, "Reading all RegularAttachment error.." + ex.getMessage());
		} finally {
			cursor.close();
		}

		// return attachment list
		return attachList;
	}

	/**
	 * getting all event
	 * */
	public List<RegularEvent> getAllEvents() {
		// Returns all events with the greatest created_date text first. Rows with a null
		// created_date come last, because SQLite sorts NULL below every value and DESC reverses
		// that order.
		List<RegularEvent> eventList = new ArrayList<RegularEvent>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_EVENTS + " ORDER BY " + KEY_CREATEDDATE + " DESC ";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					// Columns 0 to 7 are id, name, location, type, detail, created_date,
					// updated_date and status. Remarks at position 8 is not read here, unlike in
					// getEvent, so events in this list are built without it.
					RegularEvent event = new RegularEvent(Long.parseLong(cursor.getString(0)), cursor.getString(1),
							cursor.getString(2), cursor.getString(3), cursor.getString(4),
							Utils.parseDate(cursor.getString(5)), Utils.parseDate(cursor.getString(6)),
							cursor.getString(7));
					// Adding event to list
					eventList.add(event);
				} while (cursor.moveToNext());
			}
		} catch (NumberFormatException ex) {
			Log.e(TAG, "Reading all RegularEvent error.." + ex.getMessage());
		} finally {
			cursor.close();
		}

		// return event list
		return eventList;
	}

	/**
	 * Returns the attachment with this id, or null when no row matches or its id or event_id does
	 * not parse as a long.
	 */
	public RegularAttachment getAttachment(Long attachId) {
		RegularAttachment attach = null;
		String query = "SELECT  * FROM " + TABLE_ATTACHMENTS + " where " + KEY_ID + "= ?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(attachId) });
		try {
			if (cursor.moveToFirst()) {
				attach = new RegularAttachment(Long.parseLong(cursor.getString(0)), cursor.getString(1),
						cursor.getString(2), cursor.getString(3), cursor.getString(4),
						Utils.parseDate(cursor.getString(5)), Utils.parseDate(cursor.getString(6)),
						cursor.getString(7), Long.parseLong(cursor.getString(8)));
			}
		} catch (NumberFormatException ex) {
			Log.e(TAG, "Reading all RegularAttachment error.." + ex.getMessage());
		} finally {
			cursor.close();
		}

		return attach;
	}

	/**
	 * Names the columns explicitly, so positions 0 to 8 come from this list and not from the table
	 * layout. id is the primary key, so the loop body runs at most once. An exception thrown while
	 * building the event leaves it null, and the warning below also reports that.
	 */
	public RegularEvent getEvent(long eventId) {
		RegularEvent event = null;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_EVENTS, new String[] { KEY_ID, KEY_NAME, KEY_LOCATION, KEY_TYPE, KEY_DETAIL,
				KEY_CREATEDDATE, KEY_UPDATEDDATE, KEY_STATUS, KEY_REMARKES }, KEY_ID + "=?",
				new String[] { String.valueOf(eventId) }, null, null, null, null);

		try {
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					event = new RegularEvent(Long.parseLong(cursor.getString(0)), cursor.getString(1),
							cursor.getString(2), cursor.getString(3), cursor.getString(4),
							Utils.parseDate(cursor.getString(5)), Utils.parseDate(cursor.getString(6)),
							cursor.getString(7));
					event.setRemarks(cursor.getString(8));
				} while (cursor.moveToNext());
			}
		} catch (NumberFormatException ne) {
			Log.e(TAG, ne.getMessage());
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		} finally {
			cursor.close();
		}

		if (event == null) {
			Log.w(TAG, "getEvent is null");
		}

		return event;
	}

	/**
	 * Getting events Count
	 * */
	public int getEventsCount() {
		// Counts by fetching every row and asking the cursor for its size; the ORDER BY does not
		// change the count. Returns 0 if reading the count throws.
		String countQuery = "SELECT * FROM " + TABLE_EVENTS + " ORDER BY " + KEY_CREATEDDATE + " DESC";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = 0;
		try {
			// return count
			count = cursor.getCount();
		} catch (Exception ex) {
			Log.e(TAG, "getEventsCount error.." + ex.getMessage());
		} finally {
			cursor.close();
		}
		return count;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here fixes the cursor positions the read methods use. In both tables id
		// is INTEGER PRIMARY KEY, which makes it SQLite's rowid: an insert without an id gets one
		// assigned, and an insert with a duplicate id is rejected.
		String CREATE_EVENT_TABLE = "CREATE TABLE " + TABLE_EVENTS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME
				+ " TEXT," + KEY_LOCATION + " TEXT," + KEY_TYPE + " TEXT," + KEY_DETAIL + " TEXT," + KEY_CREATEDDATE
				+ " TEXT," + KEY_UPDATEDDATE + " TEXT," + KEY_STATUS + " TEXT," + KEY_REMARKES + " TEXT" + ")";

		String CREATE_ATTACHMENT_TABLE = "CREATE TABLE " + TABLE_ATTACHMENTS + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_TITLE + " TEXT," + KEY_THUMB_URI + " TEXT," + KEY_TYPE + " TEXT," + KEY_FILEPATH + " TEXT,"
				+ KEY_CREATEDDATE + " TEXT," + KEY_UPDATEDDATE + " TEXT," + KEY_STATUS + " TEXT," + KEY_EVENT_ID
				+ " INTEGER" + ")";
		db.execSQL(CREATE_EVENT_TABLE);
		db.execSQL(CREATE_ATTACHMENT_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENTS);
		// Any version upgrade drops both tables and recreates them, so all stored events and
		// attachments are lost.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTACHMENTS);

		// Create tables again
		onCreate(db);
	}

	/**
	 * Rewrites every column except id on the row whose id matches. It returns how many rows
	 * changed, which is 1 when the row exists and 0 when it does not, since id is the primary key.
	 */
	public int updateAttachment(RegularAttachment attach) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, attach.getTitle());
		values.put(KEY_THUMB_URI, attach.getThumb_uri());
		values.put(KEY_TYPE, attach.getType());
		values.put(KEY_FILEPATH, attach.getFilePath());
		// A null date here clears the stored value instead of keeping it.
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

		// Updating Row
		int response = db.update(TABLE_ATTACHMENTS, values, KEY_ID + " = ?",
				new String[] { String.valueOf(attach.getId()) });
		db.close();
		return response;

	}

	/**
	 * Same pattern as updateAttachment, applied to events. Unlike addEvent it has no catch, so an
	 * exception from formatting or updating reaches the caller.
	 */
	public int updateEvent(RegularEvent event) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, event.getName());
		values.put(KEY_LOCATION, event.getLocation());
		values.put(KEY_TYPE, event.getType());
		values.put(KEY_DETAIL, event.getDetail());
		if (event.getCreateDate() != null) {
			values.put(KEY_CREATEDDATE, Utils.formatDateString(event.getCreateDate()));
		} else {
			values.putNull(KEY_CREATEDDATE);
		}
		if (event.getUpdateDate() != null) {
			values.put(KEY_UPDATEDDATE, Utils.formatDateString(event.getUpdateDate()));
		} else {
			values.putNull(KEY_UPDATEDDATE);
		}
		values.put(KEY_STATUS, event.getStatus());
		values.put(KEY_REMARKES, event.getRemarks());

		// Updating Row
		int res = db.update(TABLE_EVENTS, values, KEY_ID + " = ?", new String[] { String.valueOf(event.getId()) });
		db.close();
		return res;
	}
}
