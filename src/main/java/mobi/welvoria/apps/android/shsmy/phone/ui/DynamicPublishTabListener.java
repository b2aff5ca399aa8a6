/*
 * Switches SHDynamicActivity to the publish tab. It repaints the three tab labels and selector
 * bars so only publish uses the selected colour. Then, in one fragment transaction, it shows or
 * creates the publish fragment and hides the today and tour fragments. The three fragment fields
 * on the activity are shared with the today and tour tab listeners, which do the same for their
 * own tabs.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.ShPublishFragment;

/**
 * 动态主页面
 */
final class DynamicPublishTabListener implements View.OnClickListener{

	final SHDynamicActivity activity;

	DynamicPublishTabListener(SHDynamicActivity shdynamicactivity) {
		this.activity = shdynamicactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.todayViewLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_font_value));
		activity.todayViewSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_bg_value));
		activity.publishLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_sel_font_value));
		activity.publishSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_sel_font_value));
		activity.tourLabel.setTextColor(activity.getResources().getColor(R.color.color_shdynamic_font_value));
		activity.tourSelector.setBackgroundColor(activity.getResources().getColor(R.color.color_shdynamic_bg_value));
		
		FragmentManager fm = activity.getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
	
		// Looking up by tag first means a fragment the manager already holds is shown again, not
		// added into the container a second time. This also covers a fragment restored after the
		// activity was recreated.
		activity.publishFragment = (ShPublishFragment)fm.findFragmentByTag("shPublishFragment");
		if(activity.publishFragment==null){
			activity.publishFragment = new ShPublishFragment();
			// The tag passed here must match the lookup above, or every click would add another
			// fragment.
			ft.add(R.id.frameLayoutContainer, activity.publishFragment, "shPublishFragment");
		}
		else{
			ft.show(activity.publishFragment);
		}
		// The other tab fragments stay null until their tab has been opened once, so they are
		// hidden only when present.
		if(null!=activity.todayViewFragment){
			ft.hide(activity.todayViewFragment);
		}
		if(null!=activity.tourFragment){
			ft.hide(activity.tourFragment);
		}
		// The add or show and both hides are applied together when the transaction commits.
		ft.commit();
	}
}
