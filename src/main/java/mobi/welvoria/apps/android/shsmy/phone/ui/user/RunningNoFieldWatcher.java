/*
 * Text watcher that calls the activity's updateSubmitEnabled after every edit of the field it
 * watches; the other two callbacks do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

final class RunningNoFieldWatcher implements TextWatcher {
	final UserAuthByRunningNoActivity activity;

	 RunningNoFieldWatcher(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void afterTextChanged(Editable s) {
		activity.updateSubmitEnabled();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
