/*
 * Keeps the password row in step with its content. After every edit it swaps the icon at child 0
 * of the field's parent LinearLayout between its normal and selected drawables and shows or hides
 * the clear button at child 2. It then asks LoginActivity to update the login button state.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * @ClassName: PasswordTextWatcher
 */
	
final class PasswordTextWatcher implements TextWatcher
{
	final LoginActivity activity;
	
	PasswordTextWatcher(final LoginActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if(s.length() <= 0){
			// The hint is set again from R.string.hint_password each time the field becomes empty.
			activity.passwordInput.setHint(activity.getResources().getString(R.string.hint_password));
			LinearLayout ll=(LinearLayout)activity.passwordInput.getParent();
			View iv = ll.getChildAt(0);
			iv.setBackgroundResource(R.drawable.ic_login_password_normal);

			LinearLayout ll2=(LinearLayout)activity.passwordInput.getParent();
			View iv2 = ll2.getChildAt(2);
			// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
			// shift.
			iv2.setVisibility(View.INVISIBLE);
		}else{
			LinearLayout ll=(LinearLayout)activity.passwordInput.getParent();
			View iv = ll.getChildAt(0);
			iv.setBackgroundResource(R.drawable.ic_login_password_selected);

			LinearLayout ll2=(LinearLayout)activity.passwordInput.getParent();
			View iv2 = ll2.getChildAt(2);
			iv2.setVisibility(View.VISIBLE);
			
			// A fresh PasswordClearListener is attached on every non-empty edit and replaces the
			// one set before.
			iv2.setOnClickListener(new PasswordClearListener(this));
		}
		
		activity.updateLoginButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
	}
}
