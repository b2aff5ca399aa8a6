/*
 * Keeps the captcha field's clear button in step with its text and tells ForgetPwdActivity to
 * re-evaluate its next button after every edit. The button is located by position as child 1 of
 * the input's parent LinearLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class CodeWatcher implements TextWatcher {

	final ForgetPwdActivity activity;
	
	CodeWatcher(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text hides the button with INVISIBLE, so its space in the layout is kept.
		// Non-empty text shows it and attaches a new ClearCodeListener on every edit.
		if (s.length() <= 0) {
			((LinearLayout)activity.authCodeInput.getParent()).getChildAt(1).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout)activity.authCodeInput.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
			((LinearLayout)activity.authCodeInput.getParent()).getChildAt(1).setOnClickListener(new ClearCodeListener(this));
		}
		activity.updateNextButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
