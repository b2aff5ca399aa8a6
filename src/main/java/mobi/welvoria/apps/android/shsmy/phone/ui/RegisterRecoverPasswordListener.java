/*
 * Positive-button handler of the already-registered dialog that RegisterTask shows. It opens
 * AppWebActivity with a title and AppConfig.forgetPasswordUrl as extras. It then finishes the
 * registration activity, so leaving the web page does not return to that activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.content.Intent;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

/**
 * registration dialog: click listener
 */
final class RegisterRecoverPasswordListener implements DialogInterface.OnClickListener {

	final RegisterTask task;

	RegisterRecoverPasswordListener(RegisterTask registerTask) {
		task = registerTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String url = AppConfig.forgetPasswordUrl;
		Intent it = new Intent(task.activity, AppWebActivity.class);
		it.putExtra("title", "找回密码");
		it.putExtra("url", url);
		task.activity.startActivity(it);
		task.activity.finish();
	}
}
