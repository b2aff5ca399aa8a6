/*
 * Click listener that asks the validation-code activity to send a new code to its stored mobile
 * number.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ResendCodeClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	ResendCodeClickListener(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startSendCode(this.activity.mobile);
	}
}
