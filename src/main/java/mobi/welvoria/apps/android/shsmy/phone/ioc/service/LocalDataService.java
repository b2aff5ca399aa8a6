/*
 * Keeps a sticky background service that carries each server notification through to a posted
 * notification. A local broadcast receiver, registered in onCreate, acts on the action id in each
 * intent. A notification bundle is stored by event id and handed to EventFetchService. A fetched
 * event is saved with its attachments, and each attachment goes to DownloadService as a download
 * request through the Messenger obtained by binding. Download results decrement a per-event
 * pending count, and at zero the stored bundle is posted through NotificationHandler. onDestroy
 * undoes the registration and binding made in onCreate.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.NotificationHandler;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.EventDatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.RegularAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.RegularEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

public class LocalDataService extends Service {
	static final String TAG = LocalDataService.class.getSimpleName();
	
	EventDatabaseHelper db;
	Messenger mService = null;
	boolean mIsBound;
	
	private LocalDataReceiver mLocalDataReceiver;

	@Override
	public IBinder onBind(Intent arg0) {
		// Returns null, so no client can bind to this service; it only runs when started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flag, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again and so re-registers the receiver and rebinds.
		return START_STICKY;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Register to receive event data from the server
		IntentFilter statusIntentFilter = new IntentFilter(
				"mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
		statusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		
		// The receiver keeps this service reference to reach db, mService and sendNotification.
		mLocalDataReceiver = new LocalDataReceiver(this);
		
		LocalBroadcastManager.getInstance(this).registerReceiver(mLocalDataReceiver,
						statusIntentFilter);
		
		// The fetch and download branches of the receiver read and write through this helper.
		db = new EventDatabaseHelper(this);
		
		// Binding is asynchronous: mService stays null until onServiceConnected runs.
		doBindService();
	}
	
	@Override
	public void onDestroy(){
		// The null check and reset keep a repeated onDestroy from unregistering the receiver
		// twice.
		if (mLocalDataReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					mLocalDataReceiver);
			mLocalDataReceiver = null;
		}
		
		doUnbindService();
		
		super.onDestroy();
	}
	
    /**
     * Posts a notification message carrying the given data.
     */
    final void sendNotification(Bundle data) {
    	// Each call creates a new NotificationHandler as the message target; what is the
    	// get_notification id and the bundle travels as the message data.
    	Message msg = Message.obtain(new NotificationHandler(this), R.id.get_notification);
    	msg.setData(data);
    	msg.sendToTarget();
    }

    /**
     * Its callbacks set mService when DownloadService connects and clear it on disconnect; the
     * receiver sends download requests through whatever mService holds at that moment.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established. We are communicating with the service using a
            // Messenger, so here we get a client-side representation of that
            // from the raw IBinder object.
        	mService = new Messenger(service);
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
        	mService = null;
        }
    };
    
    void doBindService() {
        // Establish a connection with the download service using an explicit
        // class name.
        bindService(new Intent(this, 
                DownloadService.class), mConnection, Context.BIND_AUTO_CREATE);
        // mIsBound is set without checking the result of bindService; doUnbindService relies on it
        // so unbindService runs at most once per bind.
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            // Detach our existing connection.
            unbindService(mConnection);
            mIsBound = false;
        }
    }

	static class LocalDataReceiver extends BroadcastReceiver {
		final LocalDataService service;
		/**
		 * Original notification bundles keyed by event id, reused when the final notification for
		 * that event is posted.
		 */
		Map<Long, Bundle> notifications = new HashMap<Long, Bundle>();
		/**
		 * Per event id, the number of download requests still waiting for a success or failure
		 * result.
		 */
		Map<Long, Integer> attachmentCount = new HashMap<Long, Integer>();

		LocalDataReceiver(LocalDataService service) {
			this.service = service;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			int action = intent.getIntExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
			// handle the fetch status and add to the notification
			if (action == R.id.get_notification) {
				Log.d(LocalDataService.TAG, "get notification message");
				// fetch data from intent
				Bundle data = intent.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
				String id = Utils.getShortFileNameFromPath(data.getString("NOTIFICATION_URI"));
				// The key is what Utils.getShortFileNameFromPath returns for NOTIFICATION_URI,
				// parsed as a long; text that is not a decimal number makes Long.parseLong throw
				// NumberFormatException.
				this.notifications.put(Long.parseLong(id), data);
				// fetch the data
				Intent i = new Intent(service, EventFetchService.class);
				i.putExtra("NOTIFICATION_DATA", data);
				service.startService(i);
			} else if (action == R.id.get_event_successed) {
				Log.d(LocalDataService.TAG, "get event infomation");
				Bundle data = intent.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
				// fetch data into event model
				RegularEvent event = (RegularEvent)data.getSerializable("FETCH_DATA_RESULT");
				// pre set value
				if(!this.attachmentCount.containsKey(event.getId()))
					this.attachmentCount.put(event.getId(), 0);
				// The count entry above starts at 0 only when absent, so a repeated fetch for an
				// event with pending downloads adds to its count. Status "1" is saved while
				// downloads are pending and becomes "-1" once all results are in, or at once when
				// there are none.
				event.setStatus("1");
				// save to data base
				if(service.db.getEvent(event.getId()) != null){
					service.db.updateEvent(event);
					service.db.deleteEventAttachmentByEventId(event);
				}else{
					service.db.addEvent(event);
				}
				// fetch the image
				List<RegularAttachment> attachments = event.getAttachments();
				// With no attachments nothing is downloaded, so the event is finished here and
				// notified straight away.
				if(attachments == null || attachments.size() <= 0){
					event.setStatus("-1");
					service.db.updateEvent(event);
					service.sendNotification(this.notifications.get(event.getId()));
					return;
				}

				for (RegularAttachment attachment : attachments) {
					// save attachment to database
					attachment.setEventId(event.getId());
					// Each attachment gets its event id before being inserted or updated by id, so
					// a later download result can be traced back to its event.
					if(service.db.getAttachment(attachment.getId()) == null)
						service.db.addAttachment(attachment);
					else
						service.db.updateAttachment(attachment);
					attachment.getFilePath();
					// request download
					Intent i = new Intent(service, DownloadService.class);
					i.putExtra("DOWNLOAD_DATA", attachment);
					// The request travels as a Message whose what is request_download and whose
					// obj is an Intent carrying the attachment.
					Message msg = Message.obtain(null, R.id.request_download);
					msg.obj = i;
			        try {
			        	service.mService.send(msg);
			        } catch (RemoteException e) {
			            Log.e(LocalDataService.TAG, "send download event failed" + e.getMessage());
			        }
			        // The key exists from the pre-set above. The count grows even when send
			        // throws, so each attachment adds one; three attachments leave the count at 3.
			        int count = this.attachmentCount.get(event.getId());
			        this.attachmentCount.put(event.getId(), count + 1);
				}
			} else if(action == R.id.download_successed){
				Log.d(LocalDataService.TAG, "download event success");
				// fetch the attachment id
				Bundle data = intent.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
				// A missing id reads as -1.
				Long id = data.getLong("DOWNLOAD_RESULT_ID", -1);
				String path = data.getString("DOWNLOAD_RESULT_FILE");
				// fetch the attachment from database
				RegularAttachment attachment = service.db.getAttachment(id);
				attachment.setFilePath(path);
				service.db.updateAttachment(attachment);
				
				if(this.attachmentCount == null)
					Log.e(LocalDataService.TAG, "attachmentCount is null");
				// reduce the count
				Integer pending = this.attachmentCount.get(attachment.getEventId());
				// No entry means the event is not tracked, for example after its count reached
				// zero and was removed; the file path is still saved, but nothing else happens.
				if(pending == null)
					return;
			    int count = pending;
				// Example: a count of 3 becomes 2, then 1, then 0 over three results; at 0 the
				// branch below runs.
				this.attachmentCount.put(attachment.getEventId(), --count);
				// all attachments of the event are handled
				if(count <= 0){
					RegularEvent event = service.db.getEvent(attachment.getEventId());
					if(event != null){
						event.setStatus("-1");
						service.db.updateEvent(event);
						service.sendNotification(this.notifications.get(event.getId()));
					}
					this.attachmentCount.remove(attachment.getEventId());
				}
			} else if(action == R.id.download_failed){
				Log.d(LocalDataService.TAG, "download event failed");
				// fetch the attachment id
				Bundle data = intent.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
				long id = data.getLong("DOWNLOAD_RESULT_ID", -1);
				// Only positive ids are handled, so a missing id (-1) is ignored. A failure leaves
				// the attachment path and event status unchanged and only counts toward
				// completion.
				if(id > 0){
					RegularAttachment attachment = service.db.getAttachment(id);
					// reduce the count
					Integer pending = this.attachmentCount.get(attachment.getEventId());
					if(pending == null)
						return;
				    int count = pending;
					this.attachmentCount.put(attachment.getEventId(), --count);
					// all attachments of the event are handled
					if(count <= 0){
						// When a failure completes the count, the notification is posted without
						// setting the event status to "-1".
						service.sendNotification(this.notifications.get(attachment.getEventId()));
						this.attachmentCount.remove(attachment.getEventId());
					}
				}
				
			}
		}
	}
}
