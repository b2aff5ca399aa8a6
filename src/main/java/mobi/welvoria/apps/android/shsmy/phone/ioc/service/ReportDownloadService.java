/*
 * Fetches a task attachment into its event folder by handing the request to the system
 * DownloadManager and reports the outcome through BroadcastNotifier. Clients bind and send
 * Messages whose obj is an Intent carrying the attachment, and ServiceHandler replays each one on
 * a private HandlerThread into onHandleIntent. A file already on disk is reported at once, and a
 * title that resolves outside the event folder is reported as failed. Otherwise the download is
 * enqueued with the attachment id stored in its description, and the receiver registered in
 * onCreate reads that id back when DownloadManager announces completion. onCreate builds the
 * thread, handler, messenger and receiver, and onDestroy tears them down.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.google.inject.Inject;

import java.io.File;
import java.io.IOException;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.LogUtil;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

import roboguice.service.RoboService;

/**
 * Service that downloads task attachments through the {@link DownloadManager} on a separate handler thread
 * and broadcasts the result.
 */
public class ReportDownloadService extends RoboService {
	private static final String LOGTAG = LogUtil.makeLogTag(ReportDownloadService.class);
    /**
     * Only used to name the worker HandlerThread.
     */
    private String mName = "DownloadService";

    /**
     * Written on the main thread in onCreate and read again in onDestroy; volatile keeps the
     * reference visible across threads.
     */
    private volatile Looper mServiceLooper;
    private volatile ServiceHandler mServiceHandler;
    private BroadcastReceiver downloadBroadcastReceiver;
    
    // Wrap a Messenger around the ServiceHandler.
    // The Messenger exposes the IBinder of the underlying Handler.
    private Messenger mMessenger;
    
    /**
     * Filled by RoboGuice injection during super.onCreate(), so it is usable only after that call.
     */
    @Inject BroadcastNotifier mBroadcaster;
    
    /**
     * Obtained in onCreate and shared by the worker thread, which enqueues downloads, and the
     * receiver, which queries their results.
     */
    DownloadManager dm;
    private long enqueue = -1;

    /** Passes every message's intent to onHandleIntent on the service's handler thread. */
    final class ServiceHandler extends Handler {

    	public ServiceHandler(Looper looper) {
    		super(looper);
    	}

    	@Override
    	public final void handleMessage(Message msg) {
    		// The message object must be an Intent; any other obj fails the cast.
    		onHandleIntent((Intent)msg.obj);
    	}
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients reach onHandleIntent by sending Messages through this binder.
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The worker thread is started before getLooper, which waits until the thread's looper
        // exists.
        HandlerThread thread = new HandlerThread("IntentService[" + mName + "]");
        thread.start();

        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
        mMessenger = new Messenger(mServiceHandler);
        dm = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registering here pairs with the unregister in onDestroy, so completions are handled for
        // the life of the service.
        registerDownloadService();
    }

    @Override
    public void onDestroy() {
        // Quitting stops the worker thread; messages still queued are dropped without being
        // handled.
        mServiceLooper.quit();
        unregisterReceiver(downloadBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Broadcasts the local file if the attachment was already downloaded, otherwise enqueues its download.
     */
    protected void onHandleIntent(Intent intent) {
    	Log.i(LOGTAG, "DownloadService onHandleIntent...");
    	// The attachment must be present under this key; its id, event id and title drive the URL,
    	// the folder and the file name.
    	TaskAttachment attachment = (TaskAttachment) intent.getSerializableExtra("DOWNLOAD_DATA");
    	String requestString = Utils.getSecureRequestURL(this, "/ops/taskfile/" + attachment.getId());
    	// Concatenation turns the numeric event id into the folder key.
    	String eventId = "" + attachment.getEventId();
    	String filename = attachment.getTitle();
    	File destDir = new File(Utils.getEventBaseDir(eventId));
    	File file = new File(destDir, filename);
    	// Rejects titles such as "../x" whose canonical path leaves the event folder, so the
    	// download destination stays inside it.
    	if(!isInsideDir(destDir, file)){
    		Log.w(LOGTAG, "Attachment title does not name a file in the event folder: " + filename);
    		Bundle extras = new Bundle();
    		extras.putLong("DOWNLOAD_RESULT_ID", attachment.getId());
    		mBroadcaster.broadcastIntentWithMessage(R.id.download_failed, extras);
    		return;
    	}
    	// An existing file counts as already downloaded: no request is made and success is
    	// broadcast with its absolute path.
    	if(file.exists()){
    		Bundle extras = new Bundle();
    		extras.putLong("DOWNLOAD_RESULT_ID", attachment.getId());
    		extras.putString("DOWNLOAD_RESULT_FILE", file.getAbsolutePath());
    		mBroadcaster.broadcastIntentWithMessage(R.id.download_successed, extras);
    	}else{
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(requestString));
            
            // The description carries the attachment id as text; the completion receiver parses it
            // back to fill DOWNLOAD_RESULT_ID.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
            .setVisibleInDownloadsUi(true)
            .setShowRunningNotification(false)
            .setTitle(attachment.getTitle())
            .setDescription(String.valueOf(attachment.getId()))
            .setDestinationUri(Uri.fromFile(file));
    		
    		// Returns at once; the outcome arrives later as ACTION_DOWNLOAD_COMPLETE.
    		enqueue = dm.enqueue(request);
    	}
    }
    /** Returns whether the file lies within the given directory. */
    private static boolean isInsideDir(File dir, File file) {
    	try {
    		// Canonical paths resolve "..", "." and symbolic links before the prefix comparison.
    		String base = dir.getCanonicalPath();
    		// A trailing separator stops sibling prefixes from matching: with base "/data/ev1/",
    		// "/data/ev10/a.pdf" fails while "/data/ev1/a.pdf" passes.
    		if (!base.endsWith(File.separator)) {
    			base = base + File.separator;
    		}
    		return file.getCanonicalPath().startsWith(base);
    	} catch (IOException e) {
    		// Any path that cannot be resolved is treated as outside the folder.
    		return false;
    	}
    }
    /** called whenever someone calls Context.startService.*/
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// START_STICKY asks the system to recreate the service after it is killed for memory.
		return START_STICKY;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		
		return super.onUnbind(intent);
	}
    /** Registers a receiver for the download-complete broadcast of DownloadManager. */
	public void registerDownloadService(){
    	downloadBroadcastReceiver = new BroadcastReceiver() {  
			@Override
			public void onReceive(Context contex, Intent intent) {
				if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {  
		             
		                // Falls back to 0 when the extra is absent.
		                long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);  
		                
		                DownloadManager.Query query = new DownloadManager.Query();
		                query.setFilterById(downloadApkId);
		                Cursor c = dm.query(query);
		                try {
		                Bundle extras = new Bundle();
		                // An empty cursor, such as for a removed download, produces no broadcast
		                // at all.
		                if (c.moveToFirst()) 
		                {
		                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
		                    // Every status other than successful reaches the else branch and is
		                    // reported as failed.
		                    if (DownloadManager.STATUS_SUCCESSFUL == status) 
		                    {
		                    	String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
		                    	String id = c.getString(c.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
		                    	// Only the path part of the local URI is broadcast, matching the
		                    	// plain absolute path sent for files that already exist.
		                    	String path = Uri.parse(filePath).getPath();
		                    	// Restores the attachment id that onHandleIntent wrote into the
		                    	// description.
		                    	extras.putLong("DOWNLOAD_RESULT_ID", Long.parseLong(id));
		                    	extras.putString("DOWNLOAD_RESULT_FILE", path);
		                		
		                		mBroadcaster.broadcastIntentWithMessage(R.id.download_successed, extras);
		                    } 
		                    else 
		                    {
		                    	String id = c.getString(c.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
		                    	extras.putLong("DOWNLOAD_RESULT_ID", Long.parseLong(id));
		                		
		                		mBroadcaster.broadcastIntentWithMessage(R.id.download_failed, extras);
		                    }
		                }
		                } finally {
		                	// Closing in finally releases the cursor even if reading a column or
		                	// parsing the id throws.
		                	c.close();
		                }
	  
		            }  
		        } 
		};  
		// Registered without a Handler, so onReceive and the query inside it run on the main
		// thread.
		registerReceiver(downloadBroadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); 
	}
}
