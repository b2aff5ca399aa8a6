/*
 * Validates the mobile number typed on the unbind screen and calls
 * UserUnBindMobileActivity.unbindMobile only when the number is non-empty, well formed and equal
 * to the number already bound on the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class UnbindMobileSubmitClickListener implements View.OnClickListener {
    final UserUnBindMobileActivity activity;

    UnbindMobileSubmitClickListener(final UserUnBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        String mobile = activity.mobileEdit.getText().toString();

        if (mobile.length() == 0) {
            ToastUtils.showToast(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
        } else if (!ValidationUtil.isValidPhone(mobile)) {
            ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
        } else if (!mobile.equalsIgnoreCase(activity.mobile)) {
            ToastUtils.showToast(activity, "输入手机号码不正确，请重新输入原来绑定的手机号", Toast.LENGTH_LONG).show();
        } else {
            UserUnBindMobileActivity.unbindMobile(activity, mobile);
        }
    }
}
