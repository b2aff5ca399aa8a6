/*
 * Checks the mobile number and password from the registration screen in a fixed order and calls
 * UserRegisterActivity.checkMobile only when every check passes. Otherwise one long toast names
 * the first rule that failed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class RegisterSubmitClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterSubmitClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String password = activity.passwordEdit.getText().toString();
        String mobile = activity.mobileEdit.getText().toString();

        if (mobile.length() == 0) {
            ToastUtils.showToast(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
        } else if (!ValidationUtil.isValidPhone(mobile)) {
            ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
        } else if (password.length() == 0) {
            ToastUtils.showToast(activity, "请输入密码", Toast.LENGTH_LONG).show();
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showToast(activity, "请输入6-16位的密码", Toast.LENGTH_LONG).show();
        } else if (!StringUtils.containsDigit(password) || !StringUtils.containsLetter(password)) {
            ToastUtils.showToast(activity, "密码必须同时包含数字和字母", Toast.LENGTH_LONG).show();
        } else {
            UserRegisterActivity.checkMobile(activity, mobile, password);
        }

    }
}
