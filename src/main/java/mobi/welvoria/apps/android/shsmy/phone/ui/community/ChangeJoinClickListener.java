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
		// Runs the activity's join action; access$3500 is a synthetic accessor, so the real work
		// lives in a private method of the activity.
		ChangeJionInCommunityActivity.access$3500(activity);
	}
}
