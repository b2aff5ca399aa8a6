/*
 * Submit-button listener that reads the entered code and, if the code is non-empty, starts
 * verification through UserFillValidCodeActivity.verifyCode.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SubmitCodeClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	SubmitCodeClickListener(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String str = this.activity.checkCodeEdit.getText().toString();
		// Only emptiness is checked, so whitespace or a short code still goes on to verification.
		if (str.length() == 0) {
			ToastUtils.showToast(this.activity, "请输入验证码", Toast.LENGTH_LONG).show();
			return;
		}
		UserFillValidCodeActivity.verifyCode(this.activity, str);
	}
}
