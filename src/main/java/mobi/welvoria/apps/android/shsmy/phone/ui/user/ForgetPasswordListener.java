/*
 * Opens ForgetPwdActivity for a result with request code 300, which differs from the 100 and 200
 * used elsewhere on the login screen, so the returning result can be identified.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

/**
 * @ClassName: ForgetPasswordListener
 */
	
final class ForgetPasswordListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	ForgetPasswordListener(final LoginActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		final Intent intent = new Intent(activity, ForgetPwdActivity.class);
		activity.startActivityForResult(intent, 300);
	}
}
