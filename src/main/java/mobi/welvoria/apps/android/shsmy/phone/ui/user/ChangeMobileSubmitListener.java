/*
 * Validates both mobile fields before a number change and, only if every check passes, hands the
 * new number to checkMobile. Each failure shows one toast and stops at the first problem found.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class ChangeMobileSubmitListener implements View.OnClickListener {
    final UserChangeMobileActivity activity;

    ChangeMobileSubmitListener(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 判断当前手机号码是否符合要求，符合的话才能继续，否则给出错误信息提示
        String mobile = this.activity.curMobileEdit.getText().toString();
        if (mobile.length() == 0) {
            ToastUtils.showToast(this.activity, "请输入当前手机号码", Toast.LENGTH_LONG).show();
            return;
        } else if ( ! ValidationUtil.isValidPhone(mobile)) {
            ToastUtils.showToast(this.activity, "当前手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        } else if ( ! mobile.equalsIgnoreCase(this.activity.mobile)) {
            ToastUtils.showToast(this.activity, "当前手机号码输入不正确，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // 判断新手机号码是否符合要求，符合的话才能继续，否则给出错误信息提示
        String newMobile = this.activity.mobileEdit.getText().toString();
        if (newMobile.length() == 0) {
            ToastUtils.showToast(this.activity, "请输入新手机号码", Toast.LENGTH_LONG).show();
            return;
        } else if ( ! ValidationUtil.isValidPhone(newMobile)) {
            ToastUtils.showToast(this.activity, "新手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        } else if (newMobile.equalsIgnoreCase(this.activity.mobile)) {
            ToastUtils.showToast(this.activity, "新手机号和原来的手机号码一样，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // 提交新手机号码
        UserChangeMobileActivity.checkMobile(this.activity, newMobile);
    }
}
