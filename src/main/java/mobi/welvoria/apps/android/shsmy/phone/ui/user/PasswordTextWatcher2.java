package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class PasswordTextWatcher2 implements TextWatcher {
	final UserRegisterActivity activity;

	PasswordTextWatcher2(UserRegisterActivity paramUserRegisterActivity) {
		this.activity = paramUserRegisterActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		// Emptying the field always resets it to hidden and the normal icon, so new input starts
		// masked.
		if (paramEditable.length() > 0) {
			this.activity.showPasswordButton.setVisibility(View.VISIBLE);
		} else {
			this.activity.showPasswordButton.setVisibility(View.INVISIBLE);
			this.activity.passwordEdit.setInputType(129);
			this.activity.showPasswordButton
					.setImageResource(R.drawable.ic_see_pwd_normal);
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
