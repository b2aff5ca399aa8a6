/*
 * Flips LoginActivity.autoLogin on each click and swaps the checkbox background to match.
 * LoginTask, LegacyLoginTask and LoginResultReceiver read that flag to choose LocusSetActivity
 * over MainActivity after login.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * @ClassName: RememberToggleListener
 */
	
final class RememberToggleListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	RememberToggleListener(final LoginActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		if(!activity.autoLogin){
			activity.autoLogin = true;
			activity.autoLoginCheckBox.setBackgroundResource(R.drawable.icon_remebered);
		}else{
			activity.autoLogin = false;
			activity.autoLoginCheckBox.setBackgroundResource(R.drawable.icon_remeber);
		}
	}
}
