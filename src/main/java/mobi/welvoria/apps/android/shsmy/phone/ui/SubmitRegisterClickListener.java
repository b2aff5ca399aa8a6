/*
 * Validates the registration form when submit is tapped and starts RegisterTask with the collected
 * values. Checks run in a fixed order: user name, password, confirmation, matching passwords, real
 * name, Chinese-only name, ID number and ID format. The first failure shows a long toast and
 * returns, so each tap shows only one message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.RegSubmitInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

// 提交注册内容
final class SubmitRegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   SubmitRegisterClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

		/*
		 * 输入校验
		 */
        if (RegisterActivity.isEmpty(activity.userNameInput)) {
            ToastUtils.showToast(activity, "请输入用户名", Toast.LENGTH_LONG).show();
            return ;
        }

        if (RegisterActivity.isEmpty(activity.passwordInput)) {
            ToastUtils.showToast(activity, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }

        // Once both fields are non-empty, the next check compares them with String.equals, so
        // "abc1" against "ABC1" stops at the mismatch toast.
        if (RegisterActivity.isEmpty(activity.retryPasswordInput)) {
            ToastUtils.showToast(activity, "请输入确认密码", Toast.LENGTH_LONG).show();
            return;
        }

        // The non-empty check repeats the one above.
        if(!RegisterActivity.isEmpty(activity.retryPasswordInput) && !activity.passwordInput.getText()
                .toString().equals(activity.retryPasswordInput.getText().toString())){
            ToastUtils.showToast(activity, "前后两次输入的密码不一样, 请确认密码！", Toast.LENGTH_LONG).show();
            return;
        }

        if (RegisterActivity.isEmpty(activity.realNameInput)) {
            ToastUtils.showToast(activity, "请输入用户姓名", Toast.LENGTH_LONG).show();
            return;
        }
        // This check runs only after the name has passed the non-empty check above.
        if(!activity.isChineseText(activity.realNameInput.getText().toString())){
            ToastUtils.showToast(activity, "用户姓名只能输入中文", Toast.LENGTH_LONG).show();
            return;
        }

        if (RegisterActivity.isEmpty(activity.idInput)) {
            ToastUtils.showToast(activity, "请输入用户身份证号码", Toast.LENGTH_LONG).show();
            return ;
        }

        // 验证身份证合法
        if(!ValidationUtil.isValidIdCard(activity.idInput.getText().toString())){
            ToastUtils.showToast(activity, "身份证号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // 提交用户信息
        RegSubmitInfo parameters = new RegSubmitInfo();
        // The mobile number and verification code are read as typed; none of the checks above
        // examine them.
        parameters.setUsername(activity.userNameInput.getText().toString());
        parameters.setPassword(activity.passwordInput.getText().toString());
        parameters.setRealname(activity.realNameInput.getText().toString());
        parameters.setIdcard(activity.idInput.getText().toString());
        parameters.setMobile(activity.mobileInput.getText().toString());
        parameters.setAuthCode(activity.verifyCodeInput.getText().toString());

        // RegisterTask receives the single RegSubmitInfo inside an array and carries the
        // submission from here.
        new RegisterTask(activity).execute(new RegSubmitInfo[]{parameters});
    }
}
