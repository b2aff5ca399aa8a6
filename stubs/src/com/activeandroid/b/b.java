// Stand-in for the ActiveAndroid ORM's From: a(where, args...) sets the condition, a() gives the SQL, b() runs it.
package com.activeandroid.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.d_2;

import java.util.ArrayList;
import java.util.List;

public final class b {

	private final Class<? extends d_2> type;
	private final boolean delete;
	private String where;
	private final List<Object> arguments = new ArrayList<Object>();

	b(Class<? extends d_2> type, boolean delete) {
		this.type = type;
		this.delete = delete;
	}

	/** Sets the WHERE clause; each "?" takes the next argument as an SQL parameter. */
	public b a(String where, Object... args) {
		this.where = where;
		arguments.clear();
		for (Object arg : args) {
			arguments.add(arg);
		}
		return this;
	}

	/** The SQL this query runs. */
	public String a() {
		StringBuilder sql = new StringBuilder(delete ? "DELETE FROM " : "SELECT * FROM ").append(d_2.tableName(type));
		if (where != null && where.length() > 0) {
			sql.append(" WHERE ").append(where);
		}
		return sql.toString();
	}

	/** Runs the query: a select returns its rows in table order, a delete returns null. */
	@SuppressWarnings("unchecked")
	public <T extends d_2> List<T> b() {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		// Creates the table if it is missing, which ActiveAndroid's query does not do.
		d_2.createTable(db, type);
		if (delete) {
			db.execSQL(a(), arguments.toArray());
			return null;
		}
		String[] args = new String[arguments.size()];
		for (int i = 0; i < args.length; i++) {
			Object arg = arguments.get(i);
			args[i] = arg == null ? null : arg.toString();
		}
		List<T> result = new ArrayList<T>();
		Cursor cursor = db.rawQuery(a(), args);
		try {
			while (cursor.moveToNext()) {
				result.add((T) d_2.load(type, cursor));
			}
		} finally {
			cursor.close();
		}
		return result;
	}
}
