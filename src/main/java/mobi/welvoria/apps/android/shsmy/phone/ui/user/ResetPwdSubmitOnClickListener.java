/*
 * Validates the new password and starts ResetPwdTask. The trimmed text is checked in this order:
 * at least 6 characters, at most 16, not equal to the username, no space, and accepted by
 * ResetPwdActivity.hasLetterAndDigit. Only the first rule that fails shows a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

 final class ResetPwdSubmitOnClickListener  implements OnClickListener {
	final ResetPwdActivity owner;
	ResetPwdSubmitOnClickListener(ResetPwdActivity owner){
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		if (owner.newPwdInput.getText() == null
				|| owner.newPwdInput.getText().toString().equals("")) {
			ToastUtils.showToast(owner, "请输入新密码！",Toast.LENGTH_LONG).show();
			return;
		} 
		
		
		// Length is measured after trimming, so "  abc12  " counts as 5 and is too short.
		if (owner.newPwdInput.getText().toString().trim().length() < 6) {
			ToastUtils.showToast(owner, "您输入的密码长度太短！",Toast.LENGTH_LONG).show();
		} else if (owner.newPwdInput.getText().toString().trim().length() > 16) {
			ToastUtils.showToast(owner, "您输入的密码长度太长！",Toast.LENGTH_LONG).show();
		} else if (owner.newPwdInput.getText().toString().trim()
				.equals(owner.username)) {
			ToastUtils.showToast(owner, "密码不能与用户名相同！",Toast.LENGTH_LONG).show();
		} else if (owner.newPwdInput.getText().toString().trim().contains(" ")) {
			ToastUtils.showToast(owner, "密码不能包含空格！",Toast.LENGTH_LONG).show();
		} else if (!ResetPwdActivity.hasLetterAndDigit(owner.newPwdInput.getText().toString()
				.trim())) {
			ToastUtils.showToast(owner, "密码必须同时数字和字母！",Toast.LENGTH_LONG).show();

			
		} else {
			
			// The untrimmed text is sent, so leading or trailing spaces that passed the trimmed
			// checks are sent as typed.
			owner.newPassword = owner.newPwdInput.getEditableText().toString();
			ResetPwdTask task =new ResetPwdTask(owner);
			// The password goes first and the username second, the order ResetPwdTask reads them.
			task.execute(owner.newPassword, owner.username);

		}
	}
}
