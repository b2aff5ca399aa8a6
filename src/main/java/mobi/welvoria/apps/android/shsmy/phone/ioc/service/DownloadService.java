/*
 * Downloads event attachments with the system DownloadManager and reports each outcome as a local
 * broadcast. Requests arrive as messages through the Messenger returned from onBind. Each
 * message's obj must be an Intent, and messages are handled one at a time on a private
 * HandlerThread. onHandleIntent checks the target path, then either reports an existing file at
 * once or enqueues a download. Completion arrives later through a receiver registered in onCreate.
 * That receiver looks the download up by id and broadcasts success with the file path, or failure,
 * using the attachment id read back from the description the request stored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.app.DownloadManager;
import roboguice.service.RoboService;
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

import java.io.File;
import java.io.IOException;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.RegularAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.LogUtil;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

public class DownloadService extends RoboService {
	private static final String LOGTAG = LogUtil.makeLogTag(DownloadService.class);

	BroadcastNotifier mBroadcaster;

	private volatile ServiceHandler mServiceHandler;
	private volatile Looper mServiceLooper;
	private String mName;
	private Messenger mMessenger;

	DownloadManager downloadManager;
	private long enqueue = -1;

	private BroadcastReceiver downloadBroadcastReceiver;

	public DownloadService() {
		mName = "DownloadService";
	}

	// 在工作线程中处理收到的消息
	final class ServiceHandler extends Handler {

		/**
		 * Binds the handler to the worker thread's looper, so handleMessage, and with it
		 * onHandleIntent, runs there one message at a time.
		 */
		public ServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message message) {
			// message.obj must hold an Intent; any other object fails this cast.
			onHandleIntent((Intent) message.obj);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Messages sent through this binder go to the worker handler created in onCreate, which
		// always runs before onBind.
		return mMessenger.getBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The thread keeps running until onDestroy quits its looper.
		HandlerThread thread = new HandlerThread("IntentService[" + mName + "]");
		thread.start();

		mServiceLooper = thread.getLooper();
		mServiceHandler = new ServiceHandler(mServiceLooper);

		mMessenger = new Messenger(mServiceHandler);

		// 获取 DownloadManager 对象
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

		// Built with new from the service context; both onHandleIntent and the completion receiver
		// send results through it.
		mBroadcaster = new BroadcastNotifier(this);

		// 注册下载完成的广播接收器
		registerDownloadService();
	}

	@Override
	public void onDestroy() {
		// Stops the worker thread, and messages still waiting in its queue are not handled.
		// Unregistering the receiver matches the registration made in onCreate.
		mServiceLooper.quit();
		unregisterReceiver(downloadBroadcastReceiver);
		super.onDestroy();
	}

	protected void onHandleIntent(Intent intent) {
		Log.i(LOGTAG, "DownloadService onHandleIntent...");

		// The intent must carry a RegularAttachment under DOWNLOAD_DATA.
		RegularAttachment attachment = (RegularAttachment) intent.getSerializableExtra("DOWNLOAD_DATA");

		// 构造下载的路径
		String endpoint = "/ops/eventfile/" + attachment.getId();

		String requestURL = Utils.getSecureRequestURL(this, endpoint);

		// 从附件中获取事件ID，用作下载路径中的一部分
		String eventId = String.valueOf(attachment.getEventId());
		
		// 从附件中获取标题
		String title = attachment.getTitle();
		
		// The attachment title is used as the file name inside this event directory.
		String eventDir = Utils.getEventBaseDir(eventId);

		File tmp = new File(eventDir, title);

		// Rejects titles that resolve outside the event directory, such as ../x. It reports them
		// as failures that carry only the attachment id, and nothing is written.
		if (!isInsideDir(new File(eventDir), tmp)) {
			Bundle bundle = new Bundle();
			bundle.putLong("DOWNLOAD_RESULT_ID", attachment.getId());
			mBroadcaster.broadcastIntentWithMessage(R.id.download_failed, bundle);
			return;
		}

		// 如果文件已存在
		if (tmp.exists()) {
			// A file that is already present is reported at once with its absolute path, and no
			// new download starts.
			Bundle bundle = new Bundle();
			// 构建下载文件的ID和路径
			bundle.putLong("DOWNLOAD_RESULT_ID", attachment.getId());
			bundle.putString("DOWNLOAD_RESULT_FILE", tmp.getAbsolutePath());
			// 使用 broadcaster 通知活动 Intent 已完成并将 bundle 数据作为扩展的数据包括在内
			mBroadcaster.broadcastIntentWithMessage(R.id.download_successed, bundle);
		} else {
			// 下载文件
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(requestURL));

			// The description holds the attachment id, so the completion receiver can read it back
			// and parse it as a long.
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
					.setVisibleInDownloadsUi(true)
					.setTitle(attachment.getTitle())
					.setDescription(String.valueOf(attachment.getId()))
					.setDestinationUri(Uri.fromFile(tmp));

			// enqueue returns at once; the outcome is reported later by the receiver registered in
			// onCreate.
			enqueue = downloadManager.enqueue(request);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// START_STICKY asks the system to recreate the service after its process is killed.
		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links. The added trailing separator
	 * keeps a sibling such as /data/ev1x from counting as inside /data/ev1. Any IOException counts
	 * as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/*
	 * 注册下载完成的广播接收器
	 */
	public void registerDownloadService() {

		downloadBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Looks up only the download named by the broadcast id.
				if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
					long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
					DownloadManager.Query query = new DownloadManager.Query();
					query.setFilterById(downloadId);
					Cursor cursor = downloadManager.query(query);
					Bundle bundle = new Bundle();
					// If no row matches the id, for example because the download was removed,
					// nothing is broadcast.
					if (cursor.moveToFirst()) {
						// 获取文件下载状态
						int status = cursor.getInt(cursor
								.getColumnIndex(DownloadManager.COLUMN_STATUS));
						if (DownloadManager.STATUS_SUCCESSFUL == status) {
							// The local URI is a file URI, so getPath below turns it into the
							// plain path put in the result.
							String downloadFilePath = cursor.getString(cursor
									.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
							// 获取文件的ID
							String fileId = cursor.getString(cursor
									.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
							// 获取文件的路径
							String uriString = Uri.parse(downloadFilePath).getPath();
							// 构建下载文件的ID和路径

							bundle.putLong("DOWNLOAD_RESULT_ID", Long.parseLong(fileId));
							bundle.putString("DOWNLOAD_RESULT_FILE", uriString);
							// 使用 broadcaster 通知活动 Intent 已完成并将 bundle 数据作为扩展的数据包括在内
							mBroadcaster.broadcastIntentWithMessage(R.id.download_successed, bundle);
						} else {
							// Any status other than successful counts as a failure, with the id
							// parsed from the description just as on success.
							String fileId = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
							bundle.putLong("DOWNLOAD_RESULT_ID", Long.parseLong(fileId));
							mBroadcaster.broadcastIntentWithMessage(R.id.download_failed, bundle);
						}
					}
					cursor.close();
				}
			}
		};

		registerReceiver(downloadBroadcastReceiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));

	}


}
