package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Empties the real-name field of the activity held by the watcher.
 */
final class ClearFieldListener implements View.OnClickListener {

	final ApplyInfoWatcher holder;
	
	ClearFieldListener(ApplyInfoWatcher holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.et_realName.setText(null);
	}

}
