/*
 * Finishes ForgetPwdActivity when the bound view is tapped and sets no result of its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class CloseForgetListener implements View.OnClickListener {
	
	final ForgetPwdActivity activity;
	
	CloseForgetListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
