/*
 * Click handler that empties the mobile number input, reaching the activity through the
 * CollectiveNameTextWatcher that installed it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class CollectiveNameClearListener implements View.OnClickListener {
	final CollectiveNameTextWatcher watcher;

	 CollectiveNameClearListener(CollectiveNameTextWatcher collectiveNameTextWatcher) {
		this.watcher = collectiveNameTextWatcher;
	}

	@Override
	public final void onClick(View v) {
		watcher.activity.mobileInput.setText(null);
	}
}
