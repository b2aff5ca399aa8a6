/*
 * Finishes the password change activity whenever it is clicked, discarding anything typed into the
 * form.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class PassCloseListener implements View.OnClickListener 
{
	final PersonPassActivity activity;

	PassCloseListener( PersonPassActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
