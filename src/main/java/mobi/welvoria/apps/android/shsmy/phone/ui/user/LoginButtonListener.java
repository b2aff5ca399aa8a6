/*
 * Validates the login form on click. An empty username clears the password and shows a toast, and
 * an empty password shows a toast. Otherwise both values go as a String[] to a new LoginTask.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * @ClassName: LoginButtonListener
 */
	
final class LoginButtonListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	LoginButtonListener(final LoginActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		if(activity.usernameInput.getText() != null && !activity.usernameInput.getText().toString().equals("")){
			if(activity.passwordInput.getText().toString().equals("")){
				ToastUtils.showToast(activity, "请输入密码！", Toast.LENGTH_LONG).show();
			}else{
				// Order matters: LoginTask reads index 0 as the username and index 1 as the
				// password.
				String[] input= {activity.usernameInput.getEditableText().toString(), activity.passwordInput.getEditableText().toString()};
				new LoginTask(activity).execute(input);
			}
		}else{
			activity.passwordInput.setText("");
			ToastUtils.showToast(activity, "请输入用户名！", Toast.LENGTH_LONG).show();
		}
		
	}
}
