/*
 * Checks the verification code field and, when it holds exactly six characters, stores the code as
 * the activity's authCode and passes it to WechatMobileAuthActivity.submitCode.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class WechatVerifyClickListener implements View.OnClickListener {
    final WechatMobileAuthActivity activity;

    WechatVerifyClickListener(final WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.codeEdit.getText() == null || activity.codeEdit.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入验证码！", Toast.LENGTH_LONG).show();
            return;
        }

        // Only the length is tested, so any six characters, letters included, reach submitCode,
        // while an empty field gets its own toast first.
        if (activity.codeEdit.getText().toString().length() != 6) {
            ToastUtils.showToast(activity, "您输入的验证码太短或太长，请重新输入！", Toast.LENGTH_LONG).show();
            return;
        }

        activity.authCode = activity.codeEdit.getEditableText().toString();
        WechatMobileAuthActivity.submitCode(activity, activity.authCode);
    }
}
