/*
 * Opens the SQLite file behind the app's local tables and hands out ORMLite DAOs for reports,
 * directory categories and entries, and attachments. onCreate builds the four tables from their
 * model classes, and onUpgrade drops and rebuilds them. Each DAO is looked up once and cached in a
 * field until close resets all four.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryCategory;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryEntry;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;

/**
 * ORMLite store of the fetched reports, the category directory and the task attachments; obtained
 * through OpenHelperManager.getHelper(context, DatabaseHelper.class).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();

	private static final String DATABASE_NAME = "SFYDReport.db";
	/**
	 * Raising this number makes the open helper call onUpgrade on existing installs, and that
	 * deletes every stored row.
	 */
	private static final int DATABASE_VERSION = 1;

	private Dao<ReportEvent, Long> reportEventDao = null;
	private Dao<DirectoryCategory, String> categoryDao = null;
	private Dao<DirectoryEntry, String> entryDao = null;
	private Dao<TaskAttachment, Long> taskAttachDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, ReportEvent.class);
			TableUtils.createTable(connectionSource, DirectoryCategory.class);
			TableUtils.createTable(connectionSource, DirectoryEntry.class);
			TableUtils.createTable(connectionSource, TaskAttachment.class);
		} catch (SQLException e) {
			Log.e(TAG, "Can't create database", e);
			// The failure is rethrown unchecked because the overridden method cannot throw
			// SQLException, so opening the database fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors for tables that do not exist, so a partly built
			// database can still be reset.
			TableUtils.dropTable(connectionSource, ReportEvent.class, true);
			TableUtils.dropTable(connectionSource, DirectoryCategory.class, true);
			TableUtils.dropTable(connectionSource, DirectoryEntry.class, true);
			TableUtils.dropTable(connectionSource, TaskAttachment.class, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			Log.e(TAG, "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	public Dao<ReportEvent, Long> getReportEventDao() throws SQLException {
		// Looked up on first call and then reused; the other three getters follow the same
		// pattern.
		if (reportEventDao == null) {
			reportEventDao = getDao(ReportEvent.class);
		}
		return reportEventDao;
	}

	public Dao<DirectoryCategory, String> getCategoryDao() throws SQLException {
		if (categoryDao == null) {
			categoryDao = getDao(DirectoryCategory.class);
		}
		return categoryDao;
	}

	public Dao<DirectoryEntry, String> getEntryDao() throws SQLException {
		if (entryDao == null) {
			entryDao = getDao(DirectoryEntry.class);
		}
		return entryDao;
	}

	public Dao<TaskAttachment, Long> getTaskAttachDao() throws SQLException {
		if (taskAttachDao == null) {
			taskAttachDao = getDao(TaskAttachment.class);
		}
		return taskAttachDao;
	}

	@Override
	public void close() {
		super.close();
		// The cached DAOs are cleared after super.close, so a later getter call looks them up
		// again.
		reportEventDao = null;
		categoryDao = null;
		entryDao = null;
		taskAttachDao = null;
	}
}
