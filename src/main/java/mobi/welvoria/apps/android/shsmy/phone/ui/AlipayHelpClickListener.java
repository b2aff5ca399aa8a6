/*
 * Dialog button handler that opens a help page under the configured server address in whatever app
 * can view it, using the owning list screen to start it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

final class AlipayHelpClickListener implements DialogInterface.OnClickListener {

	final PayListActivity activity;

	AlipayHelpClickListener(PayListActivity paylistactivity) {
		activity = paylistactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// Any failure, such as no app able to view the URL, is caught and ignored, so the click
		// then has no visible effect.
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.serverAddress + "/help/queryMobilePlat.htm"));
			activity.startActivity(intent);
		} catch (Exception exception1) {
		}
	}
}
