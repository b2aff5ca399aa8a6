/*
 * Shows or hides the clear button of FindUsernameActivity's ID card field as the text changes,
 * then has the activity re-check its next button. The button is found by position as child 2 of
 * the input's parent LinearLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class IdNumberWatcher implements TextWatcher {

	final FindUsernameActivity activity;
	
	IdNumberWatcher(FindUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE keeps the layout stable while the field is empty. Each non-empty edit attaches
		// a fresh ClearIdNumberListener.
		if (s.length() <= 0) {
			((LinearLayout)activity.idCardInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout)activity.idCardInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout)activity.idCardInput.getParent()).getChildAt(2).setOnClickListener(new ClearIdNumberListener(this));
		}	
		activity.updateNextButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
