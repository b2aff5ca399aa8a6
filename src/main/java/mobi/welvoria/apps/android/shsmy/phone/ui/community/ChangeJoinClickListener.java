/*
 * Click listener that hands every click to the static showSortPicker of
 * ChangeJionInCommunityActivity; it keeps no state beyond the activity reference.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

final class ChangeJoinClickListener implements View.OnClickListener {
	final ChangeJionInCommunityActivity activity;

	ChangeJoinClickListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}

	public final void onClick(View view)
	{
		// Opens the activity's sort picker popup.
		ChangeJionInCommunityActivity.showSortPicker(activity);
	}
}
