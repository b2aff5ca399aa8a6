/*
 * Opens or closes the category panel while typeListShown is true, swapping the arrow between the
 * up and down images; while it is false, a tap calls loadTypeList instead of toggling.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class TogglePanelListener implements OnClickListener {

	final AppListActivity activity;

	TogglePanelListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Only GONE counts as closed here, so a panel in any other visibility state is closed by
		// the tap.
		if (activity.typeListShown) {
			if (activity.typeListLayout.getVisibility() == View.GONE) {
				activity.typeListLayout.setVisibility(View.VISIBLE);
				activity.typeImage.setImageResource(R.drawable.img_type_up);
			} else {
				activity.typeListLayout.setVisibility(View.GONE);
				activity.typeImage.setImageResource(R.drawable.img_type_down);
			}
		} else {
			AppListActivity.loadTypeList(activity);
		}
	}
}
