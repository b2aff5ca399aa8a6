/*
 * Checks the typed mobile number before asking for a verification code. The number must be
 * non-empty, exactly 11 characters long and pass ValidationUtil.isValidPhone; only then is
 * WechatMobileAuthActivity.requestCode called with it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class WechatSendCodeClickListener implements View.OnClickListener {
    final WechatMobileAuthActivity activity;

    WechatSendCodeClickListener(final WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.mobileEdit.getText() == null || activity.mobileEdit.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入手机号码！", Toast.LENGTH_LONG).show();
            return;
        }

        if (activity.mobileEdit.getText().toString().length() != 11) {
            ToastUtils.showToast(activity, "您输入的手机号码太短或太长，请重新输入！", Toast.LENGTH_LONG).show();
            return;
        }

        // mobileNumber is stored on the activity before the format check, so a number of the right
        // length that fails isValidPhone still replaces the stored one; WechatSmsCodeRequestThread
        // later reads this field.
        activity.mobileNumber = activity.mobileEdit.getEditableText().toString();

        if (!ValidationUtil.isValidPhone(activity.mobileNumber)) {
            ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        WechatMobileAuthActivity.requestCode(activity, activity.mobileNumber);
    }
}
