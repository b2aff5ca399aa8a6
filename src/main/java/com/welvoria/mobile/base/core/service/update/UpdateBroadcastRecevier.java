/*
 * Receiver for the update download's broadcasts, bound to one Activity. A downloading status
 * creates a horizontal progress dialog the first time and then updates its percent. A done or
 * failed status closes the dialog and unregisters this receiver from the activity. It then either
 * launches the package installer on the path extra or shows a failure toast. Any other status
 * value is ignored.
 */
package com.welvoria.mobile.base.core.service.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import com.welvoria.mobile.base.core.util.ToastUtil;

/**
 * Registered by CheckUpdateService on the asking screen for UpdateService's broadcasts: shows the
 * download's progress, then opens the installer on the apk, or says the download failed; it
 * unregisters itself at the end.
 */
public class UpdateBroadcastRecevier extends BroadcastReceiver {
	private final Activity activity;
	/**
	 * Null until the first downloading broadcast and reset to null at the end, so one dialog is
	 * reused for every progress update.
	 */
	private ProgressDialog progressDialog;

	public UpdateBroadcastRecevier(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String status = intent.getStringExtra(UpdateService.EXTRA_STATUS);
		if (UpdateService.STATUS_DOWNLOADING.equals(status)) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activity);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// Matches the 0 to 100 percent range that UpdateService puts in the progress
				// extra.
				progressDialog.setMax(100);
				// Not cancelable, so the user cannot close it while the download is still running.
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在下载新版本…");
				progressDialog.show();
			}
			progressDialog.setProgress(intent.getIntExtra(UpdateService.EXTRA_PROGRESS, 0));
		} else if (UpdateService.STATUS_DONE.equals(status) || UpdateService.STATUS_FAILED.equals(status)) {
			if (progressDialog != null) {
				// Errors from dismissing are swallowed so the receiver still unregisters and
				// reports the outcome.
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
				}
				progressDialog = null;
			}
			// Android throws IllegalArgumentException when the receiver is not registered;
			// ignoring it keeps a repeated end broadcast from crashing.
			try {
				activity.unregisterReceiver(this);
			} catch (IllegalArgumentException e) {
			}
			String path = intent.getStringExtra(UpdateService.EXTRA_PATH);
			// A done status that arrives without a path falls through to the failure toast.
			if (UpdateService.STATUS_DONE.equals(status) && path != null) {
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
				activity.startActivity(install);
			} else {
				ToastUtil.makeText(activity, "新版本下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
