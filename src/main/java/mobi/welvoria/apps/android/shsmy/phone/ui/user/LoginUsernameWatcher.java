/*
 * Updates the login screen's username row as its text changes. It swaps the leading icon (child 0)
 * between normal and selected, and shows or hides the clear button (child 2). In every case it
 * finishes by asking LoginActivity to re-check the login button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class LoginUsernameWatcher implements TextWatcher {

	final LoginActivity activity;
	
	LoginUsernameWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the username also restores the hint and empties the password field, so a stale
		// password never stays paired with a blank username.
		if (s.length() <= 0) {
			activity.usernameInput.setHint(activity.getResources().getString(R.string.hint_username));
			activity.passwordInput.setText("");
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(0).setBackgroundResource(R.drawable.ic_login_user_normal);
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(0).setBackgroundResource(R.drawable.ic_login_user_selected);
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout)activity.usernameInput.getParent()).getChildAt(2).setOnClickListener(new ClearLoginUsernameListener(this));
		}
		
		// 检查输入以启用按钮
		activity.updateLoginButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
