/*
 * Reads the trimmed username and password into the activity's saved fields. If either is empty it
 * shows a toast; otherwise it starts a ThirdPartyLoginTask with both values. The saved username is
 * reused later when authorization parameters and intents are built.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 第三方app登录认证
 */
final class ThirdPartyLoginClickListener implements View.OnClickListener{

	final ThirdPartyLoginActivity activity;

	ThirdPartyLoginClickListener(ThirdPartyLoginActivity thirdpartyloginactivity) {
		this.activity = thirdpartyloginactivity;
	}

	@Override
	public void onClick(View v) {
		activity.savedUsername = activity.usernameField.getText().toString().trim();
		activity.savedPassword = activity.passwordField.getText().toString().trim();
		//验证输入
		if(TextUtils.isEmpty(activity.savedUsername) || TextUtils.isEmpty(activity.savedPassword)){
			Toast.makeText(activity, "用户名或密码不能为空", Toast.LENGTH_LONG).show();
		}
		else{
			new ThirdPartyLoginTask(activity).execute(activity.savedUsername, activity.savedPassword);
		}
	}
}
