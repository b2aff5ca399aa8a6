/*
 * Closes the message settings screen by finishing PersonMessageActivity whenever it is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class MessageCloseListener implements View.OnClickListener 
{
	final PersonMessageActivity activity;

	MessageCloseListener( PersonMessageActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
