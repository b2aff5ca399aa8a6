package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoginClickListener implements View.OnClickListener {

	final NewLoginActivity activity;

	LoginClickListener(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	@Override
	public final void onClick(View view) {
		// An empty username also clears the password field before its prompt toast, while an empty
		// password only toasts and leaves the username as typed.
		if (activity.usernameInput.getText() == null
				|| activity.usernameInput.getText().toString().equals("")) {
			activity.passwordInput.setText("");
			ToastUtils.showToast(activity,
					"\u8bf7\u8f93\u5165\u7528\u6237\u540d\uFF01",
					Toast.LENGTH_LONG).show();
		} else {
			if (activity.passwordInput.getText().toString().equals("")) {
				ToastUtils.showToast(activity,
						"\u8bf7\u8f93\u5165\u5bc6\u7801\uFF01",
						Toast.LENGTH_LONG).show();
			} else {
				(new LoginTask(activity))
						.execute(new String[] {
								activity.usernameInput.getEditableText()
										.toString(),
								activity.passwordInput.getEditableText()
										.toString() });
			}
		}
	}
}
