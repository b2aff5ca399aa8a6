/*
 * Keeps the clear control beside ApplyInfoActivity's real-name field in step with its text, and
 * asks the activity to recheck whether submitting is allowed after every edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class ApplyInfoWatcher implements TextWatcher {
	final ApplyInfoActivity activity;

	ApplyInfoWatcher(ApplyInfoActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		// When the field is empty, child 2 of the field's parent row is hidden with INVISIBLE,
		// which keeps its space. Otherwise it is shown and given a new ClearFieldListener on every
		// non-empty edit.
		if (s.length() <= 0) {
			((LinearLayout) activity.et_realName.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout) activity.et_realName.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout) activity.et_realName.getParent()).getChildAt(2).setOnClickListener(
					new ClearFieldListener(this));
		}
		// Runs on both branches, so the submit state follows every change, including clearing the
		// field to empty.
		activity.updateSubmitState();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
