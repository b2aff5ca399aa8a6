/*
 * Click handler for a filter popup in CommunitySelectActivity. It sets the activity's current code
 * to "1", reruns the community search with that code and closes the popup.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity


final class ApplyFilterClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.currentCode = "1";
		String as[] = new String[2];
		// Slot 0 stays null, so the search task receives no keyword, only the code.
		as[1] = activity.currentCode;
		(new CommunitySearchTask(activity)).execute(as);
		activity.popupWindow.dismiss();
	}

	final CommunitySelectActivity activity;

	ApplyFilterClickListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
