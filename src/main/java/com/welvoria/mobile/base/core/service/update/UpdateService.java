/*
 * Started service that downloads an apk on a background thread and reports through broadcasts.
 * onStartCommand starts a thread only when none is alive. That thread reads the static
 * INSTALL_APK_URL and APP_NAME at that moment and streams the response into name.apk. The file
 * goes in the external files dir, or the internal files dir when that is null. A downloading
 * broadcast goes out whenever the whole percent changes. The thread ends with a done broadcast
 * carrying the absolute path, or deletes the partial file and sends failed, then stops the
 * service.
 */
package com.welvoria.mobile.base.core.service.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's apk from INSTALL_APK_URL into the app's files and reports its
 * progress, then its end, with broadcasts of ACTION (see UpdateBroadcastRecevier).
 */
public class UpdateService extends Service {
	public static final String ACTION = "welvoria.update.action";
	public static final String EXTRA_STATUS = "status";
	public static final String EXTRA_PROGRESS = "progress";
	public static final String EXTRA_PATH = "path";
	public static final String STATUS_DOWNLOADING = "downloading";
	public static final String STATUS_DONE = "done";
	public static final String STATUS_FAILED = "failed";

	/** Name of the app being updated; names the apk file. */
	public static String APP_NAME;
	/** Where the new apk is downloaded from. */
	public static String INSTALL_APK_URL;

	/**
	 * Guards against parallel downloads: a start command arriving while this thread is alive does
	 * nothing.
	 */
	private Thread downloadThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (downloadThread == null || !downloadThread.isAlive()) {
			// Captured before the thread starts, so later changes to the statics do not affect a
			// running download.
			final String url = INSTALL_APK_URL;
			// A null or blank APP_NAME gives the file name update.apk.
			final String name = APP_NAME == null || APP_NAME.trim().equals("") ? "update" : APP_NAME;
			downloadThread = new Thread(new Runnable() {
				public void run() {
					download(url, name);
					stopSelf();
				}
			});
			downloadThread.start();
		}
		// The system does not restart the service if it is killed.
		return START_NOT_STICKY;
	}

	private void download(String url, String name) {
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		File apk = new File(dir, name + ".apk");
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(60000);
			int code = connection.getResponseCode();
			// Non-2xx codes are thrown into the catch below, so they share the failure broadcast
			// and the file deletion.
			if (code < 200 || code >= 300) {
				throw new java.io.IOException("HTTP " + code);
			}
			// -1 when the server sends no length; progress then stays 0 until the done broadcast.
			long total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(apk);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int lastProgress = -1;
				int read;
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
					done += read;
					// Computed in long so done * 100 cannot overflow; e.g. 2,500,000 of 5,000,000
					// bytes gives 250,000,000 / 5,000,000 = 50.
					int progress = total > 0 ? (int) (done * 100 / total) : 0;
					// Only changed values are broadcast, so a known length yields at most 101
					// downloading broadcasts.
					if (progress != lastProgress) {
						lastProgress = progress;
						send(STATUS_DOWNLOADING, progress, null);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			send(STATUS_DONE, 100, apk.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			apk.delete();
			send(STATUS_FAILED, 0, null);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void send(String status, int progress, String path) {
		Intent intent = new Intent(ACTION);
		intent.putExtra(EXTRA_STATUS, status);
		intent.putExtra(EXTRA_PROGRESS, progress);
		if (path != null) {
			intent.putExtra(EXTRA_PATH, path);
		}
		sendBroadcast(intent);
	}
}
