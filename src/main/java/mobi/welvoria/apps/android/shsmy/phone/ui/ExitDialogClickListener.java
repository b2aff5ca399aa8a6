package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final NewLoginActivity activity;

	ExitDialogClickListener(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		UserInfo userinfo = new UserInfo();
		userinfo.resume();

		boolean shouldSave = userinfo.getShouldSave();
		if (!shouldSave) {
			userinfo.remove();
			userinfo.setShouldSave(shouldSave);
		}
		// Exiting runs off the UI thread so the activity can finish before the process stops.
		new Thread(new ExitRunnable(this)).start();
	}
}
