package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * Checks only that a code was entered; the code's correctness is left to whatever verifyCode
 * does.
 */
final class BindValidCodeSubmitListener implements View.OnClickListener {
    final UserBindValidCodeActivity activity;

    BindValidCodeSubmitListener(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 判断验证码是否符合要求
        String validCode = this.activity.checkCodeEdit.getText().toString();
        // An empty code stops here with a toast, so nothing is ever submitted for a blank field.
        if (validCode.length() == 0) {
            ToastUtils.showToast(this.activity, "请输入验证码", Toast.LENGTH_LONG).show();
            return;
        }

        // 提交验证码
        UserBindValidCodeActivity.verifyCode(this.activity, validCode);
    }
}
