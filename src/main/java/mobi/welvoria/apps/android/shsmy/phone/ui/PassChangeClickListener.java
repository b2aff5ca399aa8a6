/*
 * Checks the password change form when OK is clicked. Only if every check passes does it show a
 * progress dialog and start PassChangeThread with the current and new passwords. The checks run in
 * order and stop at the first failure with a toast. The current password must be 1 to 16
 * characters. The new and confirm passwords must each be 6 to 16 characters and contain both a
 * digit and a letter. Finally, the two must be equal.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class PassChangeClickListener implements View.OnClickListener
{
	final PersonPassActivity activity;

	PassChangeClickListener( PersonPassActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.btnOk)
		{
			String curPassword = activity.curPassEdit.getText().toString();
			String newPassword = activity.newPassEdit.getText().toString();
			String conPassword = activity.confirmPassEdit.getText().toString();

			// 校验原密码是否有效
			if (curPassword.length() == 0)
			{
				ToastUtils.showToast(activity, "请输入当前密码",
						Toast.LENGTH_LONG).show();
				return;
			}
			else if (curPassword.length() > 16)
			{
				// The current password has only an upper length limit here, with no minimum or
				// character rule.
				ToastUtils.showToast(activity, "当前密码过长",
						Toast.LENGTH_LONG).show();
				return;
			}
			// 校验新密码是否有效
			if (newPassword.length() == 0)
			{
				ToastUtils.showToast(activity, "请输入新密码",
						Toast.LENGTH_LONG).show();
				return;
			}
			else if (newPassword.length() < 6)
			{
				// Lengths count UTF-16 chars. Example: "abc12" (5) stops here, "abcdef" passes the
				// length check but fails the digit-and-letter rule, and "abc123" passes every new
				// password check.
				ToastUtils.showToast(activity, "新密码太短",
						Toast.LENGTH_LONG).show();
				return;
			}
			else if (newPassword.length() > 16)
			{
				ToastUtils.showToast(activity, "新密码过长",
						Toast.LENGTH_LONG).show();
				return;
			}
			else
			{
				// 新密码校验是否同时包含数字和字母
				if (!StringUtils.containsDigit(newPassword)
						|| !StringUtils.containsLetter(newPassword))
				{
					ToastUtils.showToast(activity, "新密码必须同时包含数字和字母",
							Toast.LENGTH_LONG).show();
					return;
				}
			}
			// 校验确认密码是否有效
			if (conPassword.length() == 0)
			{
				ToastUtils.showToast(activity, "请输入确认密码",
						Toast.LENGTH_LONG).show();
				return;
			}
			else if (conPassword.length() < 6)
			{
				ToastUtils.showToast(activity, "确认密码太短",
						Toast.LENGTH_LONG).show();
				return;
			}
			else if (conPassword.length() > 16)
			{
				ToastUtils.showToast(activity, "确认密码过长",
						Toast.LENGTH_LONG).show();
				return;
			}
			else
			{
				// 确认密码校验是否同时包含数字和字母
				if (!StringUtils.containsDigit(conPassword)
						|| !StringUtils.containsLetter(conPassword))
				{
					ToastUtils.showToast(activity, "确认密码必须同时包含数字和字母",
							Toast.LENGTH_LONG).show();
					return;
				}
			}

			// 校验两次新密码是否一致
			if (!newPassword.equals(conPassword))
			{
				// The confirm password passes its own checks before this comparison, so this toast
				// appears only when both values are valid on their own.
				ToastUtils.showToast(activity, "新密码和确认密码不同，请重新输入",
						Toast.LENGTH_LONG).show();
				return;
			}

			// 提交更新数据到后台服务器
			if (null == activity.progressDialog)
			{
				activity.progressDialog = new ProgressDialog(activity);
			}
			// The dialog is kept on the activity and reused across submits. Its message and flags
			// are set again on each submit, and PassChangeHandler dismisses it when the result
			// arrives.
			activity.progressDialog
					.setMessage("正在提交用户密码更改数据, 请稍等...");
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.show();
			// The thread receives this listener so it can reach the activity's messageHandler.
			PassChangeThread thread = new PassChangeThread(this , curPassword , newPassword);
			thread.start();
		}
	}
}
