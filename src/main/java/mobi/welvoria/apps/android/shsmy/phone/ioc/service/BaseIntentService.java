/*
 * Base for intent services that need the local database. onCreate gets one shared database helper
 * and, from it, DAOs for report events and task attachments, which subclasses read through the
 * protected fields. Both constructors also turn off HTTP keep-alive for the whole process before
 * any request runs.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import mobi.welvoria.apps.android.shsmy.phone.ioc.db.DatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;

import roboguice.service.RoboIntentService;

public class BaseIntentService extends RoboIntentService {

	protected static final String TAG = BaseIntentService.class.getSimpleName();
	
	protected DatabaseHelper databaseHelper = null;
	protected Dao<ReportEvent, Long> reportDao = null;
	protected Dao<TaskAttachment, Long> taskAttachDao = null;
	
	@Inject BroadcastNotifier mBroadcaster;
	
	public BaseIntentService() {
		super("BaseIntentService");
		// A system property is process-wide, so this affects every later HTTP connection in the
		// app, not only this service's.
		System.setProperty("http.keepAlive", "false");
	}
	
	public BaseIntentService(String name) {
		super(name);
		System.setProperty("http.keepAlive", "false");
	}
	
	/**
	 * Creates the helper on first call and reuses it afterwards, so both DAO lookups in onCreate
	 * share one helper.
	 */
	private DatabaseHelper getHelper()
	{
		if(databaseHelper==null) {
			databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}
		return databaseHelper;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			reportDao = getHelper().getReportEventDao();
			taskAttachDao = getHelper().getTaskAttachDao();
		} catch (SQLException e) {
			// If either lookup fails, the DAO fields that were not set stay null, so subclasses
			// must check them before use.
			Log.e(TAG, e.getMessage());
		}
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		;
	}
}
