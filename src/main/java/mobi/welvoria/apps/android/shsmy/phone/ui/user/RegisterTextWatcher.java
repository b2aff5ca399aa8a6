package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the field's clear button only while there is text, then re-checks the next button.
 */
final class RegisterTextWatcher implements TextWatcher {
	final UserRegisterActivity activity;

	RegisterTextWatcher(UserRegisterActivity paramUserRegisterActivity) {
		this.activity = paramUserRegisterActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		if (paramEditable.length() > 0) {
			this.activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			this.activity.clearButton.setVisibility(View.INVISIBLE);
		}
		this.activity.updateNextButton();
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}
}
