/*
 * Fetches the reports inside a map area from the server, stores them and broadcasts them.
 * onHandleIntent runs on the IntentService worker thread for each intent. It broadcasts the
 * started and connecting states, calls getVisibleReport with the int[] bounds from the intent, and
 * writes each returned ReportEvent through the DAO created in onCreate. On success it broadcasts
 * the array; any exception in those steps produces an error state broadcast instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.DatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

import roboguice.service.RoboIntentService;

public class ReportDataService extends RoboIntentService {

	/** Tag for logging */
	public static final String TAG = "TaskDataService";
	@Inject
	BroadcastNotifier mBroadcaster;

	private DatabaseHelper databaseHelper = null;

	private Dao<ReportEvent, Long> reportDao = null;

	/**
	 * A constructor is required, and must call the super IntentService(String)
	 * constructor with a name for the worker thread.
	 */
	public ReportDataService() {
		// The name labels the IntentService worker thread; http.keepAlive is a process-wide system
		// property read by HttpURLConnection.
		super(TAG);
		// disable HTTP keep-alive
		System.setProperty("http.keepAlive", "false");
	}

	private DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			// The helper is fetched from OpenHelperManager once and cached in the field.
			databaseHelper = OpenHelperManager.getHelper(this,
					DatabaseHelper.class);
		}
		return databaseHelper;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// If this throws, the error is only logged and reportDao stays null, so the later
			// createOrUpdate throws and onHandleIntent broadcasts the error state.
			reportDao = getHelper().getReportEventDao();
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage());
		}
	}

	private ReportEvent[] getVisibleReport(int[] data) {
		ReportEvent[] result = null;
		Log.d("Reading: ", "Reading all eventHistory..");
		// Fewer than four bounds skip the request and return null; the save loop then throws on
		// the null array, which also ends in the error broadcast.
		if (data.length > 3) {
			// The four values map in order to topleftlat, topleftlng, bottomrightlat and
			// bottomrightlng; e.g. {31, 121, 30, 122} gives
			// "topleftlat=31&topleftlng=121&bottomrightlat=30&bottomrightlng=122".
			int left = (int) data[0];
			int top = (int) data[1];
			int right = (int) data[2];
			int bottom = (int) data[3];

			String serviceUrl = Utils.getSecureRequestURL(this,
					"/ops/task/getvisibletasks?" + "topleftlat=" + left + "&"
							+ "topleftlng=" + top + "&" + "bottomrightlat="
							+ right + "&" + "bottomrightlng=" + bottom);
        	HttpHeaders requestHeaders = new HttpHeaders();
        	List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
        	acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
        	requestHeaders.setAccept(acceptableMediaTypes);
        	HttpEntity<Object> requestEntity = new HttpEntity<Object>(requestHeaders);
        	// construct http client
        	RestTemplate restTemplate = new RestTemplate();
        	HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();    

        	restTemplate.setRequestFactory(requestFactory);
        	// The Accept header asks for JSON, and the Jackson converter reads the JSON array in
        	// the response body into ReportEvent[].
        	restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
				
			// RestTemplate's default error handler throws on 4xx and 5xx responses, so those reach
			// the catch in onHandleIntent.
			ResponseEntity<ReportEvent[]> response = restTemplate.exchange(serviceUrl,
					HttpMethod.GET, requestEntity, ReportEvent[].class);

			result = response.getBody();

		}
		return result;
	}

	/**
	 * Fetches the reports visible in the given area from the server, saves
	 * them to the database and broadcasts them
	 * 
	 * @param intent
	 *            intent containing the bounds of the visible area
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		// A missing extra gives null here; the resulting exception is raised inside
		// getVisibleReport, within the try, and becomes an error broadcast.
		int data[] = (int[]) intent
				.getSerializableExtra("REPORT_SERVICE_PARAM_DATA");

		// broadcast a start
		mBroadcaster.broadcastIntentWithState(R.id.action_status_started);

		try {

			// post start connecting
			mBroadcaster.broadcastIntentWithState(R.id.action_status_connecting);

			ReportEvent[] result = getVisibleReport(data);

			// save to database
			for (ReportEvent reportEvent : result) {
				// Rows are saved before the broadcast, so receivers find them already in the
				// database.
				reportDao.createOrUpdate(reportEvent);
			}

			// post the fetched data back to the activity
			Bundle resultBundle = new Bundle();

			// The array goes out as parcelables under FETCH_DATA_RESULT with the success action.
			resultBundle.putParcelableArray(
					"FETCH_DATA_RESULT", result);

			mBroadcaster.broadcastIntentWithMessage(
					R.id.action_request_report_successed, resultBundle);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			// The error path broadcasts only a state, with no data bundle.
			mBroadcaster.broadcastIntentWithState(R.id.action_status_error);
		}
	}
}
