/*
 * Uploads a task and its attachment files, mirroring progress in the local database, a status
 * notification and state broadcasts. The task is first posted without attachments to obtain its
 * server id; the task and its attachments are then stored locally under that id and the status is
 * set to "3". Each attachment is sent as a multipart form, after which the task is posted again
 * with status "0". A failure at any step sets status "9" in the database and shows the error text.
 * One notification, keyed by a random id, is updated at every stage.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.TaskDatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import org.springframework.core.io.FileSystemResource;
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

import roboguice.service.RoboIntentService;

public class TaskDataService extends RoboIntentService {
    public static final String LOG_TAG = "TaskDataService";
    private BroadcastNotifier mBroadcaster;
    /**
     * Both are rebuilt for each intent in onHandleIntent.
     */
    private NotificationManager mNotifyManager; 
    private NotificationCompat.Builder mBuilder;
    
    public TaskDataService() {
        super("TaskDataService");
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * Replaces the task's attachment list with an empty one before posting, so only task fields
     * are sent; callers must read the attachments first.
     */
    private String sendTask(Task entity){
  	  String requestString = Utils.getSecureRequestURL(this, "/ops/task/sendtask.html");
  	  HttpHeaders requestHeaders = new HttpHeaders();
  	  requestHeaders.setContentType(MediaType.APPLICATION_JSON);
      entity.setUploadUser(PreferenceHelper.getInstance(this).getLong("preference_user_id", 2L));
      entity.setAttachments(new ArrayList<TaskAttachment>());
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
        mBroadcaster = new BroadcastNotifier(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	// A fresh id per intent gives each upload its own notification, which later notify calls
    	// with the same id update in place.
    	int notifyID = new Random().nextInt();
    	
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String title = getResources().getString(R.string.notifition_title);
        String startText = getResources().getString(R.string.notifition_progress_start);
        String inProgressText = getResources().getString(R.string.notifition_in_progress);
        String completeText = getResources().getString(R.string.notifition_complete);
        String errorText = getResources().getString(R.string.notifition_error);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(title)
        .setContentText(startText)
        .setSmallIcon(android.R.drawable.ic_menu_upload)
        .setAutoCancel(true);

        // Sets an ongoing notification
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        Intent resultIntent = new Intent();
        // Every upload uses the same request code, so each call returns the same PendingIntent,
        // with FLAG_UPDATE_CURRENT refreshing its extras.
        PendingIntent resultPendingIntent =
        	    PendingIntent.getActivity(getBaseContext(), R.string.app_name, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        
        Task task = (Task) intent.getSerializableExtra("TASK_SERVICE_DATA");
        // The list must be taken here, because sendTask swaps the task's attachments for an empty
        // list.
        List<TaskAttachment> attachments = task.getAttachments();
        // A zero maximum with indeterminate set shows a spinning bar rather than a percentage.
        mBuilder.setProgress(0, 0, true);

        mBroadcaster.broadcastIntentWithState(R.id.action_status_started);

        TaskDatabaseHelper databaseHelper = new TaskDatabaseHelper(this);
        try {
            //Step1: send task data
            mBroadcaster.broadcastIntentWithState(R.id.action_status_connecting);
            // The task detail fills the format specifier of the in-progress string.
            String contentText = String.format(inProgressText, task.getDetail());
            mBuilder.setContentText(contentText).setProgress(0, 0, true);
            mNotifyManager.notify(notifyID, mBuilder.build());

            String taskId = sendTask(task);
            // The server's plain-text reply is the task id; a non-numeric reply throws and ends in
            // the error branch.
            long id = Long.parseLong(taskId);
            task.setId(id);
            databaseHelper.addEvent(task);
            // Clearing stored attachments for this id first lets a resend replace them rather than
            // duplicate them.
            databaseHelper.deleteAttachmentByTaskId(id);
            for(TaskAttachment attachment : attachments){
            	attachment.setEventId(id);
            	// The upload path joins the task name and attachment title with the platform
            	// separator, e.g. "Leak" and "a.jpg" give "Leak/a.jpg".
            	attachment.setFilePathForUpload(task.getName() + File.separator + attachment.getTitle());
            	databaseHelper.addAttachment(attachment);
            }
            //Step2: send attachments
            task.setStatus("3");
            // Status "3" is saved before any file is sent, so an interrupted run leaves it in the
            // database.
            databaseHelper.updateTask(task);

            for(TaskAttachment attachment : attachments){
            	// The in-progress text is formatted with each attachment title in turn.
            	contentText = String.format(inProgressText, attachment.getTitle());
                mBuilder.setContentText(contentText).setProgress(0, 0, true);
                mNotifyManager.notify(notifyID, mBuilder.build());

                // Attachments are sent one at a time; the first exception stops the loop and skips
                // the rest.
                sendAttachment(attachment);
                //Step3.1: report the sent attachment
                mBroadcaster.broadcastIntentWithState(R.id.action_status_writing);
            }

            //Step3.3: updateStatus
            task.setStatus("0");
            // The second post carries status "0" and the server id, again with an empty attachment
            // list.
            sendTask(task);
            databaseHelper.updateTask(task);
            
            String completeInfo = String.format(completeText, task.getDetail());
            mBroadcaster.broadcastIntentWithState(R.id.action_status_complete);

            mBuilder.setContentText(completeInfo)
            // Removes the progress bar
            .setProgress(0, 0, false)
            .setSmallIcon(R.drawable.abs__ic_cab_done_holo_dark);
            mNotifyManager.notify(notifyID, mBuilder.build());
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            mBroadcaster.broadcastIntentWithState(R.id.action_status_error);
            //Step3.3: updateStatus
            task.setStatus("9");
            // Stores status "9" on the task as it stands, with whatever id had been set before the
            // failure.
            databaseHelper.updateTask(task);

            String completeInfo = String.format(errorText, task.getDetail());
            mBuilder.setContentText(completeInfo).setProgress(0, 0, false);
            mNotifyManager.notify(notifyID, mBuilder.build());
        }
    }
    
    protected String sendAttachment(TaskAttachment attachment){
    	// Builds a multipart form whose parts carry the metadata and the file read from the
    	// attachment's local path; the response body is returned unparsed.
    	String requestString = Utils.getSecureRequestURL(this, "/ops/task/sendattachment.html");
    	MultiValueMap<String, Object> form = new LinkedMultiValueMap<String, Object>();
    	form.add("title", attachment.getTitle());
    	// Uses the event id assigned in onHandleIntent, so attachments must be linked to the task
    	// before they are sent.
    	form.add("event_id", String.valueOf(attachment.getEventId()));
    	form.add("type", attachment.getType());
    	form.add("filePath", attachment.getFilePathForUpload());
    	form.add("file", new FileSystemResource(attachment.getFilePath()));
    	HttpHeaders requestHeaders = new HttpHeaders();
    	// Closes the connection after each upload, in line with the keepAlive setting in the
    	// constructor.
    	requestHeaders.set("Connection", "Close");
    	requestHeaders.setContentType(MediaType.MULTIPART_FORM_DATA);
    	HttpEntity<?> requestEntity = new HttpEntity(form, requestHeaders);
    	
    	RestTemplate template = new RestTemplate(true);
    	template.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
    	ResponseEntity<String> responseEntity = template.exchange(requestString, HttpMethod.POST, requestEntity, String.class);
    	
    	String taskId = responseEntity.getBody();
    	return taskId;
    }
}
