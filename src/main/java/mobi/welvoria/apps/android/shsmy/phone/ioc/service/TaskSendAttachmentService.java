/*
 * Posts a task as JSON to the task endpoint and reports the outcome as state broadcasts. A started
 * state comes before the request and a connecting state before the POST; a complete state follows
 * a successful exchange, and any exception produces an error state.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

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
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class TaskSendAttachmentService extends IntentService {
    public static final String LOG_TAG = "TaskDataService";

    private MultiValueMap<String, String> message;
    private BroadcastNotifier mBroadcaster;

    public TaskSendAttachmentService() {
        super("TaskSendAttachmentService");
        mBroadcaster = new BroadcastNotifier(this);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        Task task = (Task) intent.getSerializableExtra("TASK_SERVICE_DATA");

        mBroadcaster.broadcastIntentWithState(R.id.action_status_started);
        // Rebuilt on each intent from the task's id, name, detail and location.
        message = new LinkedMultiValueMap<String, String>();
        // A null task fails here, before the try, so no error state is broadcast.
        message.add("id", String.valueOf(task.getId()));
        message.add("title", task.getName());
        message.add("detail", task.getDetail());
        message.add("location", task.getLocation());
        try {
            mBroadcaster.broadcastIntentWithState(R.id.action_status_connecting);

            String requestString = Utils.getSecureRequestURL(this, "/ops/task/sendtask.html");

            HttpHeaders requestHeaders = new HttpHeaders();
            requestHeaders.setContentType(MediaType.APPLICATION_JSON);
            // The whole Task is serialized as the JSON body by the Jackson converter added below.
            HttpEntity<?> requestEntity = new HttpEntity<Object>(task, requestHeaders);
            RestTemplate template = new RestTemplate(true);
            template.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
      	  	template.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
              
            ResponseEntity<String> responseEntity = template.exchange(requestString, HttpMethod.POST, requestEntity, String.class);
            // The body is read but discarded; success depends only on exchange returning without
            // an exception.
            responseEntity.getBody();
            mBroadcaster.broadcastIntentWithState(R.id.action_status_complete);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            mBroadcaster.broadcastIntentWithState(R.id.action_status_error);
        }
    }
}
