/*
 * Dialog cancel handler that sets the activity's last code to "0" and dismisses the dialog; the
 * activity stays open and no result is set.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

final class CancelJoinListener
	implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.lastCode = "0";
		activity.dialog.dismiss();
	}

	final CommunitySelectActivity activity;

	CancelJoinListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
