/*
 * Empties the ID card input of the FindUsernameActivity reached through its IdNumberWatcher when
 * the clear button is tapped.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ClearIdNumberListener implements View.OnClickListener {

	final IdNumberWatcher watcher;
	
	ClearIdNumberListener(IdNumberWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.idCardInput.setText(null);
	}

}
