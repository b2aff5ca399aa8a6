/*
 * Validates ForgetPwdActivity's username and captcha before starting CheckAccountTask. Each failed
 * check shows its own toast, and only full success runs the account lookup.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class NextStepListener implements View.OnClickListener {
	
	final ForgetPwdActivity activity;
	
	NextStepListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 判断是否输入用户名
		if(activity.usernameInput.getText() != null && !activity.usernameInput.getText().toString().equals("")) {
			// The captcha is trimmed and compared without case against activity.authCode, so
			// "ab3k" matches a stored "AB3K".
			if(activity.authCodeInput.getText() != null && !activity.authCodeInput.getText().toString().equals("") && 
					   activity.authCodeInput.getText().toString().trim().equalsIgnoreCase(activity.authCode)) {
				// The emptiness check uses untrimmed text, so a value of only spaces passes and is
				// stored as an empty string here. CheckAccountTask later reads this field.
				activity.username = activity.usernameInput.getEditableText().toString().trim();
				String params[] = { activity.username };
				new CheckAccountTask(activity).execute(params);
			} else {
				ToastUtils.showToast(activity, "输入的验证码为空或者不正确，请重新输入！", Toast.LENGTH_LONG).show();
			}
		} else {
			// 请输入账号/手机号码
			ToastUtils.showToast(activity, "请输入用户名/手机号！", Toast.LENGTH_LONG).show();
		}
	}

}
