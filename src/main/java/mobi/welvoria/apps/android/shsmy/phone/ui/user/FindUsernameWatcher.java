/*
 * Keeps the clear control beside FindUsernameActivity's realNameInput field in step with its text,
 * and asks the activity to update its next button after every edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class FindUsernameWatcher implements TextWatcher {
	final FindUsernameActivity activity;

	FindUsernameWatcher(FindUsernameActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		// Child 2 of the field's parent LinearLayout is hidden when the text is empty and shown
		// otherwise. A new FindUsernameClearListener is attached on every non-empty edit.
		if (s.length() <= 0) {
			((LinearLayout) activity.realNameInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout) activity.realNameInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout) activity.realNameInput.getParent()).getChildAt(2).setOnClickListener(
					new FindUsernameClearListener(this));
		}
		// Called on both branches, so the button also reacts when the field becomes empty.
		activity.updateNextButtonState();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
