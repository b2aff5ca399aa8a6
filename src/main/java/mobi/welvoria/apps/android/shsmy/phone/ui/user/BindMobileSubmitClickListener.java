/*
 * Validates the typed mobile number before any network work. Empty input and numbers rejected by
 * ValidationUtil.isValidPhone each get their own toast, and only a number passing both checks
 * reaches checkMobile.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class BindMobileSubmitClickListener implements View.OnClickListener {
	final UserBindMobileActivity activity;

	BindMobileSubmitClickListener(UserBindMobileActivity outer) { activity = outer;}
	
	@Override
	public void onClick(View view) {
		String mobile = activity.mobileEdit.getText().toString();
		// Checked before the format test, so an empty field gets the more specific prompt.
		if(mobile.length() == 0) {
			ToastUtils.showToast(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
		}
		else if(!ValidationUtil.isValidPhone(mobile)) {
			ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
		}
		else {
			UserBindMobileActivity.checkMobile(activity, mobile);
		}
	}
}
