/*
 * Switches the app list to date order: the date slot gets the selection image and the blue
 * highlight color, the other two slots are cleared and turned gray, the page resets to 1 and the
 * adapter display mode becomes 1.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class SortByOnlineDateListener implements OnClickListener {
	final AppListActivity activity;

	SortByOnlineDateListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.sortOrder = "onlineDate";
		activity.orderSelectImage.setImageResource(0);
		activity.dateSelectImage.setImageResource(R.drawable.bg_app_sel);
		activity.editorSelectImage.setImageResource(0);

		activity.orderText.setTextColor(Color.GRAY);
		activity.dateOrderText.setTextColor(Color.rgb(0x01, 0xA6, 0xE8));
		activity.editorOrderText.setTextColor(Color.GRAY);

		activity.page = 1;
		if (activity.appAdapter != null) {
			activity.appAdapter.setDisplayMode(1);
		}
		// The list reloads from page 1 with the selected type only while typeListShown is true;
		// otherwise only sortOrder and the visuals change.
		if (activity.typeListShown) {
			activity.loadApps(activity.page, activity.selectedTypeId,
					activity.sortOrder);
		}
	}
}
