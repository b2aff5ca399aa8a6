/*
 * Service that, when created, marks itself running, builds an auto-cancelling notification that
 * reopens MainActivity, and starts a ServiceMonitor thread. The static running flag is shared with
 * ServiceMonitor: onDestroy clears it, which ends the monitor's loop, and the monitor calls
 * onDestroy once the app context is gone. onBind returns a ServiceBinder that holds this instance.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;

/**
 * 消息服务
 */
public class MessageService extends Service {

	/** 运行中 */
	public static boolean running = false;

	/** 通知管理器 */
	public static NotificationManager notificationManager;

	/** 通知 */
	private Notification notification;

	/** 新消息通知前缀 */
	private String newMessagePrefix = "您有新的";

	/** 新消息通知默认文本 */
	private String newMessageText = "您有新消息";

	public static String actionMessageNew = "action_message_new";
	public static String syncKey = "sync_key";

	private final IBinder binder = new ServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("MessageService", "onCreate");
		running = true;
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		notification = new Notification(mobi.welvoria.apps.android.shsmy.phone.R.drawable.ic_launcher, newMessageText,
				System.currentTimeMillis());

		Intent appIntent = new Intent(this, MainActivity.class);
		appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_UPDATE_CURRENT updates an existing PendingIntent with request code 0 instead of
		// creating a second one; CLEAR_TOP brings an existing MainActivity forward by finishing
		// the activities above it.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = pendingIntent;

		// 守护线程
		new Thread(new ServiceMonitor(this)).start();
	}

	@Override
	public void onDestroy() {
		Log.d("MessageService", "onDestroy");
		// Any exception from cancel is swallowed so that running is still reset below.
		try {
			notificationManager.cancel(9);
		} catch (Exception e) {
		}
		running = false;
		super.onDestroy();
	}

}
