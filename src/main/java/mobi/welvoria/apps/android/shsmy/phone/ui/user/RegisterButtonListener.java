/*
 * Opens UserRegisterActivity for a result with request code 100, distinct from the 200 and 300
 * used by the other screens launched from the login activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

/**
 * @ClassName: RegisterButtonListener
 */
	
final class RegisterButtonListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	RegisterButtonListener(final LoginActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		final Intent intent = new Intent(activity, UserRegisterActivity.class);
		activity.startActivityForResult(intent, 100);
	}
}
