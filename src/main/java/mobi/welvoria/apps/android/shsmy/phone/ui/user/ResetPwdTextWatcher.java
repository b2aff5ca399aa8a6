/*
 * Text watcher for the reset-password screen; after every edit it asks the activity to recompute
 * whether reset is enabled, and the other two callbacks do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

final class ResetPwdTextWatcher implements TextWatcher {
	final ResetPwdActivity owner;
	ResetPwdTextWatcher(ResetPwdActivity owner) {
		this.owner =owner;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		owner.updateResetEnabled();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, 
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, 
			int before, int count) {
	}
}
