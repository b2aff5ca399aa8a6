/*
 * Empties FindUsernameActivity's realNameInput field through the watcher. The edit fires the
 * watcher again, which then hides the clear control.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FindUsernameClearListener implements View.OnClickListener {
	final FindUsernameWatcher watcher;

	FindUsernameClearListener(FindUsernameWatcher watcher) {
		this.watcher = watcher;
	}

	public final void onClick(View v) {
		watcher.activity.realNameInput.setText(null);
	}
}
