/*
 * Text watcher for one field of the fill-data activity. It shows that field's clear button while
 * the field holds text and hides it when the field is empty, then asks the activity to re-evaluate
 * its OK button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class FillDataClearWatcher implements TextWatcher {
	final UserFillDataActivity activity;
	private EditText editText;

	public FillDataClearWatcher(UserFillDataActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// the third child of the field's row is its clear button
		View clearButton = ((LinearLayout) this.editText.getParent())
				.getChildAt(2);
		// INVISIBLE, unlike GONE, keeps the button's space, so the row does not shift as text is
		// typed or cleared.
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.INVISIBLE);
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
