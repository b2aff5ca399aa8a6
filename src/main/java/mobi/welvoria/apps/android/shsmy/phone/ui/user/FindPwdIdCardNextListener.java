/*
 * Validates the ID card number on FindPwdIdCardInfoActivity in order: empty, exactly 18
 * characters, then ValidationUtil.isValidIdCard. If all checks pass, it starts
 * FindPwdIdCardCheckTask with the number and the username.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class FindPwdIdCardNextListener implements View.OnClickListener {
	final FindPwdIdCardInfoActivity activity;

	FindPwdIdCardNextListener(FindPwdIdCardInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 判断身份证是否为空
		if (activity.et_idcard.getText() == null || activity.et_idcard.getText().toString().equals("")) {
			ToastUtils.showToast(activity, "请输入身份证号码！", Toast.LENGTH_LONG).show();
		} else {
			// 判断身份证号长度是不是十八位
			if (activity.et_idcard.getText().toString().length() != 18) {
				ToastUtils.showToast(activity, "您输入的身份证号码长度不是18位！", Toast.LENGTH_LONG).show();
			} else {
				// 进行类型的正则验证(判断是否是有效身份证号)
				activity.tempType = activity.et_idcard.getEditableText().toString().trim();
				boolean isValid = ValidationUtil.isValidIdCard(activity.tempType);
				if (!isValid) {
					ToastUtils.showToast(activity, "身份证不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
				} else {
					// Order matters, because the task reads index 0 as the ID number and index 1
					// as the username.
					String[] params = { activity.tempType, activity.username };
					new FindPwdIdCardCheckTask(activity).execute(params);
				}
			}
		}
	}
}
