/*
 * Empties LoginActivity's username input when its clear button is tapped. That text change then
 * runs LoginUsernameWatcher's empty-text branch.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ClearLoginUsernameListener implements View.OnClickListener {

	final LoginUsernameWatcher watcher;

	ClearLoginUsernameListener(LoginUsernameWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.usernameInput.setText(null);
	}

}
