/*
 * Click handler that requests input focus for the reset-password activity's new-password field and
 * then marks that field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class FocusPasswordFieldOnClickListener implements  OnClickListener{
	final ResetPwdActivity owner;
	FocusPasswordFieldOnClickListener(ResetPwdActivity owner){
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.newPwdInput.requestFocus();
		owner.newPwdInput.setFocusable(true);
		
		
	}
}
