/*
 * Click handler that opens the sort picker of CommunitySelectActivity only while the type-change
 * text equals a fixed label, compared ignoring case; with any other text the click does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity


final class MapButtonClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		if(activity.typeChangeText.getText().toString().equalsIgnoreCase("\u5730\u56fe"))
			CommunitySelectActivity.showSortPicker(activity);
	}

	final CommunitySelectActivity activity;

	MapButtonClickListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
