/*
 * Handles the submit button on the feedback screen. Non-empty text starts a new
 * AdviseSubmitThread; empty text shows a prompt toast and sends nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 反馈提交点击监听
 *
 */
final class AdviseSubmitClickListener implements View.OnClickListener {

	final PersonAdviseActivity activity;

	AdviseSubmitClickListener(final PersonAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (v.getId() == R.id.btn_advise_submit) {
			final String content = this.activity.adviseContent.getText()
					.toString();
			// Only a zero-length string is blocked here, so text made only of spaces still counts
			// as content and is submitted.
			if (content.length() > 0) {
				new AdviseSubmitThread(this, content).start();
			} else {
				ToastUtils.showToast(this.activity, "请输入建议内容",
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
