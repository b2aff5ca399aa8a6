/*
 * After each change to its field, calls updateSubmitEnabled on UserAuthByRunningNoActivity; the
 * before-change and on-change hooks are empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

final class RunningNoInputWatcher implements TextWatcher {
	final UserAuthByRunningNoActivity activity;

	RunningNoInputWatcher(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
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
