/*
 * Cancel button for the join dialog of CommunitySelectActivity. It records "0" as the last code
 * and dismisses the dialog, without setting a result or finishing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

final class CancelJoinAltListener
	implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.lastCode = "0";
		activity.dialog.dismiss();
	}

	final CommunitySelectActivity activity;

	CancelJoinAltListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
