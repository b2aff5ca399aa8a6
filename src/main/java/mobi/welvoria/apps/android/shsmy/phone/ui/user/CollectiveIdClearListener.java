/*
 * Click handler that empties the activation code input, reaching the activity through the
 * CollectiveIdTextWatcher that created this listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class CollectiveIdClearListener implements View.OnClickListener {
	final CollectiveIdTextWatcher watcher;

	 CollectiveIdClearListener(CollectiveIdTextWatcher collectiveIdTextWatcher) {
		this.watcher = collectiveIdTextWatcher;
	}

	@Override
	public final void onClick(View v) {
		watcher.activity.activeCodeInput.setText(null);
	}
}
