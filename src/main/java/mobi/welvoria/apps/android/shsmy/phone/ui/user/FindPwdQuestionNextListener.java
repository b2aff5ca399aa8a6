/*
 * Checks that a security-question answer was entered on FindPwdByQuestionActivity, then starts
 * FindPwdQuestionCheckTask with the username and the answer.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class FindPwdQuestionNextListener implements View.OnClickListener {
	final FindPwdByQuestionActivity activity;

	FindPwdQuestionNextListener(FindPwdByQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 判断密保问题答案是否为空
		if ((activity.et_answer.getText() == null) || activity.et_answer.getText().toString().equals("")) {
			ToastUtils.showToast(activity, "请输入密保问题答案！", Toast.LENGTH_LONG).show();
		} else {
			// Only emptiness is checked, and the answer is sent untrimmed with the username first.
			activity.tempType = activity.et_answer.getEditableText().toString();
			String[] params = { activity.username, activity.tempType };
			new FindPwdQuestionCheckTask(activity).execute(params);
		}
	}
}
