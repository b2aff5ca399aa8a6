/*
 * Text watcher for the validation-code screen that shows clearButton while text is present and
 * hides it when the field is empty. It then lets the activity re-evaluate its OK button on every
 * change.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ValidCodeTextWatcher implements TextWatcher {
	final UserFillValidCodeActivity activity;

	ValidCodeTextWatcher(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			this.activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			this.activity.clearButton.setVisibility(View.INVISIBLE);
		}
		this.activity.updateOkButton();
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}
