package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.DatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Directory;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryCategory;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryEntry;

import roboguice.service.RoboIntentService;

/**
 * Builds the static menu directory and stores its categories and entries with ORMLite, reporting
 * progress through broadcasts.
 */
public class MenuDataService extends RoboIntentService {
	/** Tag for logging */
	public static final String TAG = "TaskDataService";

	@Inject
	BroadcastNotifier mBroadcaster;

	
	private DatabaseHelper databaseHelper = null;
	private Dao<DirectoryEntry, String> entryDao = null;
	private Dao<DirectoryCategory, String> categoryDao = null;

	/**
	 * A constructor is required, and must call the super IntentService(String)
	 * constructor with a name for the worker thread.
	 */
	public MenuDataService() {
		// IntentService handles intents one at a time on a worker thread named by this string.
		super(TAG);
		// disable HTTP keep-alive
		System.setProperty("http.keepAlive", "false");
	}
	
	private DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			// The helper is obtained once from OpenHelperManager and kept for later calls.
			databaseHelper = OpenHelperManager.getHelper(this,
					DatabaseHelper.class);
		}
		return databaseHelper;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// If creating a DAO fails, the DAO fields stay null and onHandleIntent reports an
			// error through the catch block.
			categoryDao = getHelper().getCategoryDao();
			entryDao = getHelper().getEntryDao();
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Initializes the menu directory and saves its categories and entries to
	 * the database.
	 * 
	 * @param intent
	 *            the start intent
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		// broadcast a start
		mBroadcaster.broadcastIntentWithState(R.id.action_status_started);

		try {
			mBroadcaster.broadcastIntentWithState(R.id.action_status_connecting);
			// initialize menu
			Directory.initializeDirectory();
			// save to database
			for(DirectoryCategory category : Directory.getCategoryList()){
				categoryDao.createOrUpdate(category);
				for(DirectoryEntry entry : category.getEntryList()){
					// Each entry gets its category id set before saving, so every row points to
					// its parent category.
					entry.setCateId(category.getId());
					entryDao.createOrUpdate(entry);
				}
			}
			
			// broadcast completion
			mBroadcaster.broadcastIntentWithState(R.id.action_status_complete);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			mBroadcaster.broadcastIntentWithState(R.id.action_status_error);
		}
	}
}
