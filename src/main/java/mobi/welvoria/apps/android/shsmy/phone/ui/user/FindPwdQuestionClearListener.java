/*
 * Empties the answer field of the activity reached through the watcher. That edit fires the
 * watcher again, which then hides the clear control.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FindPwdQuestionClearListener implements View.OnClickListener {
	final FindPwdQuestionWatcher watcher;

	FindPwdQuestionClearListener(FindPwdQuestionWatcher watcher) {
		this.watcher = watcher;
	}

	public final void onClick(View v) {
		watcher.activity.et_answer.setText(null);
	}
}
