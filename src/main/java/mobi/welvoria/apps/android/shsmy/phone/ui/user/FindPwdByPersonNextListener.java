/*
 * Validates the mobile number typed on FindPwdByPersonActivity and, once it passes, opens
 * ApplyInfoActivity for a result. Checks run in a fixed order: empty, exactly 11 characters, then
 * ValidationUtil.isValidPhone. The first failure shows a long toast and stops.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class FindPwdByPersonNextListener implements View.OnClickListener {
	final FindPwdByPersonActivity activity;

	FindPwdByPersonNextListener(FindPwdByPersonActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 判断手机是否为空
		if (activity.et_mobile.getText() == null || activity.et_mobile.getText().toString().equals("")) {
			ToastUtils.showToast(activity, "请输入手机号码！", Toast.LENGTH_LONG).show();
		} else {
			// 判断手机号长度是不是十一位
			if (activity.et_mobile.getText().toString().length() != 11) {
				ToastUtils.showToast(activity, "您输入的手机号码太短或太长，请重新输入！", Toast.LENGTH_LONG).show();
			} else {
				// 进行类型的正则验证(判断是否是有效手机号)
				activity.tempType = activity.et_mobile.getEditableText().toString();
				boolean isValid = ValidationUtil.isValidPhone(activity.tempType);
				if (!isValid) {
					ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent(activity, ApplyInfoActivity.class);
					i.putExtra("tempMobile", activity.tempType);
					i.putExtra("username", activity.username);
					i.putExtra("type", activity.type);
					// Request code 100 comes back to the activity together with
					// ApplyInfoActivity's result.
					activity.startActivityForResult(i, 100);
				}
			}
		}
	}
}
