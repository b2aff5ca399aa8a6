/*
 * Reacts only after each edit of the mobile field: the clear button shows when there is text, and
 * updateNextState runs on every change.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class BindMobileTextWatcher implements TextWatcher {
	final UserBindMobileActivity activity;

	BindMobileTextWatcher(UserBindMobileActivity outer) { activity = outer;}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
		if(s.length()>0)
			activity.clearButton.setVisibility(View.VISIBLE);
		else
			activity.clearButton.setVisibility(View.INVISIBLE);
		// Runs for both empty and non-empty text.
		activity.updateNextState();
	}
}
