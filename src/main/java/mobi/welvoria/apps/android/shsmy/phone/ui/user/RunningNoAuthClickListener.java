/*
 * Checks that the serial number and activation password on UserAuthByRunningNoActivity are filled,
 * then starts RealNameAuthTask. Unlike the collective form, it makes no format check.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class RunningNoAuthClickListener implements View.OnClickListener {
	final UserAuthByRunningNoActivity activity;

	 RunningNoAuthClickListener(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void onClick(View v) {
        // 提交
        if (activity.seqInput.getText() == null || activity.seqInput.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的流水号！", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.activePsdInput.getText() == null || activity.activePsdInput.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的激活口令！", Toast.LENGTH_LONG).show();
            return;
        }

        // Both values are trimmed only after the emptiness checks, so spaces-only input is sent as
        // an empty string.
        String seq = activity.seqInput.getEditableText().toString().trim();
        String activePsd = activity.activePsdInput.getEditableText().toString().trim();
        // Order seq, activePsd, username, idCard, realName; the last three come from fields on the
        // activity.
        String[] array = {seq, activePsd, activity.username, activity.idCard, activity.realName};
        new RealNameAuthTask(activity).execute(array);
	}
}
