/*
 * Sets the current code of CommunitySelectActivity to "0", reruns CommunitySearchTask with that
 * code and a null keyword, then closes the popup.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

final class ResetFilterClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.currentCode = "0";
		String as[] = new String[2];
		as[1] = activity.currentCode;
		(new CommunitySearchTask(activity)).execute(as);
		activity.popupWindow.dismiss();
	}

	final CommunitySelectActivity activity;

	ResetFilterClickListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
