package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * Finishes the nickname screen whenever it is clicked, leaving the edited name unsaved.
 */
final class NickNameCloseListener implements View.OnClickListener
{
	final PersonNickNameActivity activity;

	NickNameCloseListener( PersonNickNameActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
