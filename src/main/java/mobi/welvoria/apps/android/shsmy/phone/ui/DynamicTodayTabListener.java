/*
 * Switches SHDynamicActivity to the today tab. It gives the today label and bar the selected
 * colour and resets publish and tour to the normal colours. It then shows the today fragment,
 * creating and adding it under its tag on first use, and hides whichever of the other two
 * fragments already exist. The activity's fragment fields are shared with the publish and tour tab
 * listeners.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.TodayViewFragment;

/**
 * 动态主页面
 */
final class DynamicTodayTabListener implements View.OnClickListener{

	final SHDynamicActivity activity;

	DynamicTodayTabListener(SHDynamicActivity shdynamicactivity) {
		this.activity = shdynamicactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.todayViewLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_sel_font_value));
		activity.todayViewSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_sel_font_value));
		activity.publishLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_font_value));
		activity.publishSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_bg_value));
		activity.tourLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_font_value));
		activity.tourSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_bg_value));
		
		FragmentManager fm = activity.getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();

		// The tag lookup reuses a fragment the manager already holds, so repeated clicks or a
		// recreated activity do not stack duplicates in frameLayoutContainer.
		activity.todayViewFragment = (TodayViewFragment)fm.findFragmentByTag("todayViewFragment");
		if(activity.todayViewFragment==null){
			activity.todayViewFragment = new TodayViewFragment();
			ft.add(R.id.frameLayoutContainer, activity.todayViewFragment, "todayViewFragment");
		}
		else{
			ft.show(activity.todayViewFragment);
		}
		// publishFragment and tourFragment are null until their own listeners first run, hence the
		// checks.
		if(activity.publishFragment!=null){
			ft.hide(activity.publishFragment);
		}
		if(activity.tourFragment!=null){
			ft.hide(activity.tourFragment);
		}
		// All visibility changes go through this single commit.
		ft.commit();
	}
}
