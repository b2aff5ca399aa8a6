/*
 * Resets the filter code of ChangeJionInCommunityActivity to "0", reloads the community list
 * through CommunityQueryTask and closes the popup.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

final class ClearFilterClickListener implements View.OnClickListener {
	final ChangeJionInCommunityActivity activity;

	public final void onClick(View view)
	{
		activity.currentCode = "0";
		String as[] = new String[2];
		// Only slot 1 is filled; slot 0, the keyword, stays null.
		as[1] = activity.currentCode;
		(new CommunityQueryTask(activity)).execute(as);
		activity.popupWindow.dismiss();
	}

	ClearFilterClickListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}
}
