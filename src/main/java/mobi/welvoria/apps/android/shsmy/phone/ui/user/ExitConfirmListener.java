/*
 * Handles the confirm button of an exit dialog. It reloads the stored UserInfo, removes it when it
 * is not marked to be saved, and then starts ExitRunnable on a new thread to finish the activity
 * and end the process.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;

final class ExitConfirmListener implements DialogInterface.OnClickListener {   
	
	// activity
	final LoginActivity activity;

	ExitConfirmListener(final LoginActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// load user info
		final UserInfo userInfo = new UserInfo();
		userInfo.resume();
		
		// remove if no auto login
		if (!userInfo.getShouldSave()) {
			userInfo.remove();
			userInfo.setShouldSave(false);
		}

		// exit by new thread
		final Thread thread = new Thread(new ExitRunnable(this));
		thread.start();
	}
}
