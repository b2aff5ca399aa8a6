/*
 * Uploads a task comment in two POSTs and reports each stage as a state broadcast. The first POST
 * returns the new comment id as plain text; it is parsed and stored on the comment, and the
 * comment is then posted again with that id. Started, connecting and writing states come before a
 * complete state, and any exception, including an unparsable id, yields an error state instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.content.Intent;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskComment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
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

public class TaskCommentDataService extends RoboIntentService {
    public static final String LOG_TAG = "TaskCommentDataService";
    private BroadcastNotifier mBroadcaster;
    
    public TaskCommentDataService() {
        super("TaskCommentDataService");
        // Disables persistent HTTP connections for the whole process, not just for this service.
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * Returns the raw response body; the caller parses it as the comment id.
     */
    private String sendTaskComment(TaskComment entity){
  	  String requestString = Utils.getSecureRequestURL(this, "/ops/taskcomment/sendtaskcomment.html");
  	  HttpHeaders requestHeaders = new HttpHeaders();
  	  requestHeaders.setContentType(MediaType.APPLICATION_JSON);
      // The uploader comes from stored preferences and falls back to 2 when no user id is saved.
      entity.setUploadUser(PreferenceHelper.getInstance(this).getLong("preference_user_id", 2L));
  	  HttpEntity<?> requestEntity = new HttpEntity(entity, requestHeaders);
  	  RestTemplate template = new RestTemplate(true);
  	  template.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
  	  template.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
  	  template.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
  	  ResponseEntity<String> responseEntity = template.exchange(requestString, HttpMethod.POST, requestEntity, String.class);
  	  return responseEntity.getBody();
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG, "-Create!!!");
        // Must exist before onHandleIntent runs, since it broadcasts from its first step.
        mBroadcaster = new BroadcastNotifier(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        TaskComment entity = (TaskComment) intent.getSerializableExtra("TASK_SERVICE_COMMENT_DATA");
        // The started state is sent before the try, so it goes out even when the upload later
        // fails.
        mBroadcaster.broadcastIntentWithState(R.id.action_status_started);
        try {
            //Step1: send comment data and take the returned id
            mBroadcaster.broadcastIntentWithState(R.id.action_status_connecting);
            String taskId = sendTaskComment(entity);
            // A non-numeric body throws NumberFormatException, which the catch reports as an error
            // state.
            entity.setId(Long.parseLong(taskId));
            
            //Step2: send the comment again with its id
            mBroadcaster.broadcastIntentWithState(R.id.action_status_writing);
            // The response to the second POST is ignored; only an exception changes the outcome.
            sendTaskComment(entity);
            //Step3: report completion
            mBroadcaster.broadcastIntentWithState(R.id.action_comment_status_complete);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            mBroadcaster.broadcastIntentWithState(R.id.action_status_error);
        }
    }
}
