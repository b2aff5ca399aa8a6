/*
 * Fetches one task from the server by the id in the incoming intent and broadcasts it. A GET to
 * /ops/task/{id} asks for JSON, Jackson maps the body to a Task, and the result goes out under
 * FETCH_DATA_RESULT with a success message. Any exception produces a failure message instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class ReportEventFetchService extends BaseIntentService {
    protected static final String TAG = ReportEventFetchService.class.getSimpleName();
    
	private BroadcastNotifier mBroadcaster;
	
	public ReportEventFetchService() {
		super("EventFetchService");
	}

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here because onHandleIntent relies on it for both outcomes.
        mBroadcaster = new BroadcastNotifier(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	protected void onHandleIntent(Intent intent) {
		  // A missing id defaults to 0, which is still sent as "/ops/task/0".
		  long reportEventId = intent.getLongExtra ("KEY_REPORT_EVENT_ID", 0);
		  String requestString = Utils.getSecureRequestURL(this, "/ops/task/" + reportEventId);
          Bundle extras = new Bundle();
          try {
        	  // Accept is limited to JSON so the server answers in the form the Jackson converter
        	  // reads.
        	  HttpHeaders requestHeaders = new HttpHeaders();
          	  List<MediaType> acceptableMediaTypes = new ArrayList<MediaType>();
          	  acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
          	  requestHeaders.setAccept(acceptableMediaTypes);

        	  HttpEntity<?> requestEntity = new HttpEntity(requestHeaders);
          	  RestTemplate template = new RestTemplate();
          	  template.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
          	  // Appending the Jackson converter lets exchange turn the JSON body into a Task.
          	  template.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
          	  ResponseEntity<Task> response = template.exchange(requestString, HttpMethod.GET, requestEntity, Task.class);
          	  // The body may be null for an empty response; it is put into the extras as is.
          	  Task report = response.getBody();
          	  extras.putSerializable("FETCH_DATA_RESULT", report);
          	  mBroadcaster.broadcastIntentWithMessage(R.id.get_report_successed, extras);
          } catch (Exception e) {
              Log.e(TAG, e.getMessage(), e);
          	  mBroadcaster.broadcastIntentWithMessage(R.id.get_report_failed, extras);
          } 
	}

    /** called whenever someone calls Context.startService.*/
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// intents are pending.
		return START_NOT_STICKY;
	}
	
}
