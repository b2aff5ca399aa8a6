package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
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

/**
 * Fetches one page of the user's own reports and broadcasts the array, or a failure, with the
 * result bundle.
 */
public class MyReportEventFetchService extends BaseIntentService {
	/** Tag for logging */
	protected static final String TAG = MyReportEventFetchService.class.getSimpleName();
	/** Broadcast notifier used to post status updates */
	private BroadcastNotifier mBroadcaster;

	/**
	 * A constructor is required, and must call the super IntentService(String)
	 * constructor with a name for the worker thread.
	 */
	public MyReportEventFetchService() {
		// The worker thread name is shared with EventFetchService.
		super("EventFetchService");
	}

	/**
	 * The IntentService calls this method when the service is created.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// Creates the notifier used to broadcast the results
		mBroadcaster = new BroadcastNotifier(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Calls the base class version and returns START_NOT_STICKY.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// START_NOT_STICKY: if the process is killed, the fetch is not redelivered and must be
		// requested again.
		return START_NOT_STICKY;
	}
	
	/**
	 * Fetches a page of the user's reports from the server and broadcasts the
	 * result.
	 * 
	 * @param intent
	 *            intent containing the page number and the passport id
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		// get data from intent
		String pageNo = intent.getStringExtra("KEY_MY_TASK_PAGE_NO");
		// Both extras are put into the query unencoded; a missing extra appears as the text
		// "null".
		String passportId = intent.getStringExtra("KEY_MY_TASK_PASSPORT_ID");
		// construct business service url
		String serviceUrl = Utils.getSecureRequestURL(this,
				"/ops/task/getmytasks?"
						+ "pageNo=" + pageNo 
						+ "&"
						+ "passportId=" + passportId);
		// prepare data bundle
		Bundle data = new Bundle();
		try {
			// send http request
			HttpHeaders requestHeaders = new HttpHeaders();
			List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
			acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
			requestHeaders.setAccept(acceptableMediaTypes);
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(requestHeaders);
			RestTemplate restTemplate = new RestTemplate();
			HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();    
			restTemplate.setRequestFactory(requestFactory);   
			// The JSON converter is added after the defaults so responses can be read as
			// ReportEvent arrays.
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			ResponseEntity<ReportEvent[]> response = restTemplate.exchange(serviceUrl,
				HttpMethod.GET, requestEntity, ReportEvent[].class);
			
			// The response body array is stored under FETCH_MY_DATA_RESULT for the receivers of
			// the success broadcast.
			data.putSerializable("FETCH_MY_DATA_RESULT", response.getBody());
		
			mBroadcaster.broadcastIntentWithMessage(R.id.get_my_report_successed, data);
		} catch (Exception e) {

            // Sets up the error message
			Log.e(MyReportEventFetchService.TAG, e.getMessage(), e);
            
			// The failure broadcast carries an empty bundle.
			mBroadcaster.broadcastIntentWithMessage(R.id.get_my_report_failed, data);

		}
	}
}
