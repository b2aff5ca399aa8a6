/*
 * Validates the activation form on UserAuthByCollectiveActivity and starts CollectiveAuthTask. It
 * stops at the first failure with a long toast. The checks are empty mobile, empty activation
 * code, then the mobile format as judged by ValidationUtil.isValidPhone.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class CollectiveAuthClickListener implements View.OnClickListener {
	final UserAuthByCollectiveActivity activity;

	 CollectiveAuthClickListener(UserAuthByCollectiveActivity collectiveAuthByCollectiveActivity) {
		this.activity = collectiveAuthByCollectiveActivity;
	}

	@Override
	public final void onClick(View v) {
        // 提交
        if (activity.mobileInput.getText() == null || activity.mobileInput.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的手机号码！", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.activeCodeInput.getText() == null || activity.activeCodeInput.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入激活码！", Toast.LENGTH_LONG).show();
            return;
        }

        // Trimming comes after the emptiness checks, so input made only of spaces passes them and
        // reaches the format check as an empty string.
        String mobile = activity.mobileInput.getEditableText().toString().trim();
        // 验证手机号码格式
        boolean cellPhoneIsValid = ValidationUtil.isValidPhone(mobile);
        if (!cellPhoneIsValid) {
            ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        String activeCode = activity.activeCodeInput.getEditableText().toString().trim();
        // Order activeCode, username, mobile, idCard, realName matches the indexes
        // CollectiveAuthTask reads; the last three besides mobile come from the activity's fields.
        String[] array = {activeCode, activity.username, mobile, activity.idCard, activity.realName};
        new CollectiveAuthTask(activity).execute(array);
	}
}
