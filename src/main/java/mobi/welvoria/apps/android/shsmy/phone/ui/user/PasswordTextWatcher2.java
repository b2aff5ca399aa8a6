/*
 * Watches the password field of the register activity and keeps the show-password toggle visible
 * only while the field holds text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class PasswordTextWatcher2 implements TextWatcher {
	final UserRegisterActivity activity;

	PasswordTextWatcher2(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			this.activity.showPasswordButton.setVisibility(View.VISIBLE);
		} else {
			// Clearing the field also resets it to the hidden input type 129 and the normal eye
			// icon, so the next entry starts masked even if it was revealed before.
			this.activity.showPasswordButton.setVisibility(View.INVISIBLE);
			this.activity.passwordEdit.setInputType(129);
			this.activity.showPasswordButton
					.setImageResource(R.drawable.ic_see_pwd_normal);
		}
		// Runs on every change, deletions to empty included, so the next button always reflects
		// the current text.
		this.activity.updateNextButton();
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}
