/*
 * Confirm handler that picks a community without contacting the server. It closes the dialog, sets
 * the last code to "1", and finishes CommunitySelectActivity with RESULT_OK and the chosen
 * community in the result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class JoinConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.dialog.dismiss();
		activity.lastCode = "1";
		Intent intent = new Intent();
		// joinType "1" marks this local choice, as distinct from the "2" that JoinResultHandler
		// sets after a server join.
		intent.putExtra("joinType", activity.lastCode);
		intent.putExtra("countyName", countyName);
		intent.putExtra("communityName", communityName);
		intent.putExtra("communityCode", communityCode);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	final CommunitySelectActivity activity;
	private final String communityCode;
	private final String communityName;
	private final String countyName;

	JoinConfirmListener(CommunitySelectActivity communityselectactivity, String s, String s1, String s2)
	{
		activity = communityselectactivity;
		countyName = s;
		communityName = s1;
		communityCode = s2;
	}
}
