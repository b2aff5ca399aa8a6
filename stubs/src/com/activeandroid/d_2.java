// Stand-in for the ActiveAndroid ORM's Model: save() writes the @Column fields of a row to SQLite.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.a.a;
import com.activeandroid.a.d;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class d_2 {

	/** Row id in the "Id" column; null until the row is first saved or when built by hand. */
	private Long mId;

	public d_2() {
	}

	/** Inserts the row, or updates it when it was saved or loaded before; returns its id. */
	public final Long save() {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		// Creates the table on every save if it is missing; ActiveAndroid creates model tables
		// when it first opens the database.
		createTable(db, getClass());
		ContentValues values = new ContentValues();
		try {
			for (Field field : columnFields(getClass())) {
				String name = field.getAnnotation(a.class).a();
				Object value = field.get(this);
				if (value == null) {
					values.putNull(name);
				} else if (value instanceof Boolean) {
					values.put(name, ((Boolean) value) ? 1 : 0);
				} else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
					values.put(name, ((Number) value).longValue());
				} else if (value instanceof Float || value instanceof Double) {
					values.put(name, ((Number) value).doubleValue());
				} else {
					values.put(name, value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		String table = tableName(getClass());
		if (mId == null) {
			mId = db.insertOrThrow(table, null, values);
		} else {
			db.update(table, values, "Id=?", new String[] { mId.toString() });
		}
		return mId;
	}

	/** The @Table name of a model class, else its simple name. */
	public static String tableName(Class<?> type) {
		d table = type.getAnnotation(d.class);
		return table != null ? table.a() : type.getSimpleName();
	}

	/** Creates the model's table when it is missing: an "Id" key plus one column per @Column field. */
	public static void createTable(SQLiteDatabase db, Class<?> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columnFields(type)) {
			sql.append(", ").append(field.getAnnotation(a.class).a()).append(' ').append(sqlType(field.getType()));
		}
		db.execSQL(sql.append(")").toString());
	}

	/** Builds one model from the cursor's current row. */
	public static <T extends d_2> T load(Class<T> type, Cursor cursor) {
		try {
			T model = type.getDeclaredConstructor().newInstance();
			int idIndex = cursor.getColumnIndex("Id");
			if (idIndex >= 0 && !cursor.isNull(idIndex)) {
				((d_2) model).mId = cursor.getLong(idIndex);
			}
			for (Field field : columnFields(type)) {
				int index = cursor.getColumnIndex(field.getAnnotation(a.class).a());
				if (index < 0 || cursor.isNull(index)) {
					continue;
				}
				Class<?> t = field.getType();
				if (t == String.class) {
					field.set(model, cursor.getString(index));
				} else if (t == Integer.class || t == int.class) {
					field.set(model, cursor.getInt(index));
				} else if (t == Long.class || t == long.class) {
					field.set(model, cursor.getLong(index));
				} else if (t == Short.class || t == short.class) {
					field.set(model, cursor.getShort(index));
				} else if (t == Boolean.class || t == boolean.class) {
					field.set(model, cursor.getInt(index) != 0);
				} else if (t == Double.class || t == double.class) {
					field.set(model, cursor.getDouble(index));
				} else if (t == Float.class || t == float.class) {
					field.set(model, cursor.getFloat(index));
				}
			}
			return model;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Field> columnFields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != d_2.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(a.class)) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static String sqlType(Class<?> t) {
		if (t == Integer.class || t == int.class || t == Long.class || t == long.class || t == Short.class
				|| t == short.class || t == Boolean.class || t == boolean.class) {
			return "INTEGER";
		}
		if (t == Double.class || t == double.class || t == Float.class || t == float.class) {
			return "REAL";
		}
		return "TEXT";
	}
}
