/*
 * Keeps the clear control beside FindPwdByQuestionActivity's answer field in step with its text,
 * and asks the activity to refresh its next button after every edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class FindPwdQuestionWatcher implements TextWatcher {
	final FindPwdByQuestionActivity activity;

	FindPwdQuestionWatcher(FindPwdByQuestionActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		// Child 2 of the field's parent row is hidden when the text is empty and shown otherwise.
		// It gets a new FindPwdQuestionClearListener on every non-empty edit.
		if (s.length() <= 0) {
			((LinearLayout) activity.et_answer.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout) activity.et_answer.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout) activity.et_answer.getParent()).getChildAt(2).setOnClickListener(
					new FindPwdQuestionClearListener(this));
		}
		// Runs on both branches, so clearing the field also updates the button.
		activity.updateNextButton();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
