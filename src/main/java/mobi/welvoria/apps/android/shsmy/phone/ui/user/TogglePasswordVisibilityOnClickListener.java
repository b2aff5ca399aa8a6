/*
 * Click handler that switches the new-password field between two input types according to
 * pwdVisible, swaps the icon between the selected and normal drawables to match, and flips the
 * flag.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final  class TogglePasswordVisibilityOnClickListener implements OnClickListener {
	final ResetPwdActivity owner;
	TogglePasswordVisibilityOnClickListener(ResetPwdActivity owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		// pwdVisible records the current state, so successive clicks alternate between the two
		// branches.
		if (!owner.pwdVisible) {
			owner.newPwdInput.setInputType(144);
			owner.seePwdView.setBackgroundResource(R.drawable.ic_see_pwd_selected);
			owner.pwdVisible = true;
		} else {
			owner.newPwdInput.setInputType(129);
			owner.seePwdView.setBackgroundResource(R.drawable.ic_see_pwd_normal);
			owner.pwdVisible = false;
		}
	}
}
