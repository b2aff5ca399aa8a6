/*
 * Shows or hides the clear button of ForgetPwdActivity's username field as the text changes, then
 * re-checks the next button. The button is found by position as child 2 of the input's parent
 * LinearLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class UsernameWatcher implements TextWatcher {

	final ForgetPwdActivity activity;
	
	UsernameWatcher(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE keeps the row's layout while empty. Each non-empty edit attaches a new
		// ClearUsernameListener.
		if (s.length() <= 0) {
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(2).setOnClickListener(new ClearUsernameListener(this));
		}
		activity.updateNextButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
