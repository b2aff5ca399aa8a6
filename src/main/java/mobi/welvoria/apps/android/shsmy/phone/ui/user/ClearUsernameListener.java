/*
 * Empties ForgetPwdActivity's username input on tap, which makes UsernameWatcher hide this clear
 * button again.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ClearUsernameListener implements View.OnClickListener {

	final UsernameWatcher watcher;

	ClearUsernameListener(UsernameWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.usernameInput.setText(null);
	}
}
