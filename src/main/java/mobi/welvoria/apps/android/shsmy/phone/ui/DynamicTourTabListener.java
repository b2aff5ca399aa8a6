/*
 * Selects the tour tab of SHDynamicActivity. Only the tour label and selector bar get the selected
 * colour; the today and publish ones are reset. In one transaction the tour fragment is shown, or
 * created and added with its tag on first use, and the existing today and publish fragments are
 * hidden. It relies on the same activity fields that the other two tab listeners set.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.TourFragment;

/**
 * 动态主页面
 */
final class DynamicTourTabListener implements View.OnClickListener{

	final SHDynamicActivity activity;

	DynamicTourTabListener(SHDynamicActivity shdynamicactivity) {
		this.activity = shdynamicactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.todayViewLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_font_value));
		activity.todayViewSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_bg_value));
		activity.publishLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_font_value));
		activity.publishSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_bg_value));
		activity.tourLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_sel_font_value));
		activity.tourSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_sel_font_value));
		
		FragmentManager fm = activity.getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();

		// Finding the fragment by tag keeps one tour fragment per manager, even after the activity
		// is recreated.
		activity.tourFragment = (TourFragment)fm.findFragmentByTag("tourFragment");
		if(activity.tourFragment==null){
			activity.tourFragment = new TourFragment();
			ft.add(R.id.frameLayoutContainer, activity.tourFragment, "tourFragment");
		}
		else{
			ft.show(activity.tourFragment);
		}
		// A null field means that tab was never opened, so there is nothing to hide.
		if(activity.todayViewFragment!=null){
			ft.hide(activity.todayViewFragment);
		}
		if(activity.publishFragment!=null){
			ft.hide(activity.publishFragment);
		}
		ft.commit();
	}
}
