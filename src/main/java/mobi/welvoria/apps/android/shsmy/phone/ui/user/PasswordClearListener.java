/*
 * Clear button for the login password field. Setting the text to null empties the field and fires
 * PasswordTextWatcher, which then hides this button again.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * @ClassName: PasswordClearListener
 */
	
final class PasswordClearListener implements View.OnClickListener
{
	final PasswordTextWatcher watcher;
	
	PasswordClearListener(final PasswordTextWatcher passwordTextWatcher)
	{
		this.watcher = passwordTextWatcher;
	}

	@Override
	public void onClick(View v)
	{
		watcher.activity.passwordInput.setText(null);
	}
}
