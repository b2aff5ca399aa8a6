/*
 * Switches the password field of the register activity between masked and plain input and swaps
 * the eye icon to match.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class PasswordVisibilityClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;

	PasswordVisibilityClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 129: hidden password text, 144: visible password text
		if (this.activity.passwordEdit.getInputType() == 129) {
			this.activity.passwordEdit.setInputType(144);
			this.activity.showPasswordButton
					.setImageResource(R.drawable.ic_see_pwd_selected);
		} else {
			// Any type other than 129, 144 included, falls through to masking, so each tap leaves
			// the field in one of the two known states.
			this.activity.passwordEdit.setInputType(129);
			this.activity.showPasswordButton
					.setImageResource(R.drawable.ic_see_pwd_normal);
		}
	}
}
