/*
 * Button handler that routes every click to the activity's handleBackPressed, so it does whatever
 * that method does.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

final class ReloadClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.handleBackPressed();
	}

	final CommunitySelectActivity activity;

	ReloadClickListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
