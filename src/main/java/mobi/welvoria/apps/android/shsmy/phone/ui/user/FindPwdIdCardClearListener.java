/*
 * Empties the ID card field of the activity reached through the watcher. The setText call fires
 * the watcher again, and the watcher then hides the clear control.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FindPwdIdCardClearListener implements View.OnClickListener {
	private final FindPwdIdCardWatcher watcher;

	FindPwdIdCardClearListener(FindPwdIdCardWatcher watcher) {
		this.watcher = watcher;
	}

	public final void onClick(View v) {
		watcher.activity.et_idcard.setText(null);
	}
}
