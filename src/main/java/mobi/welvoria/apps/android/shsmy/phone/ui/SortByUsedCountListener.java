/*
 * Switches the app list to the usedcount sort key: the order slot is highlighted with the
 * selection image and blue text, the other slots turn gray, the page resets to 1 and the display
 * mode becomes 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class SortByUsedCountListener implements OnClickListener {
	final AppListActivity activity;

	SortByUsedCountListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.sortOrder = "usedcount";
		activity.orderSelectImage.setImageResource(R.drawable.bg_app_sel);
		activity.dateSelectImage.setImageResource(0);
		activity.editorSelectImage.setImageResource(0);

		activity.orderText.setTextColor(Color.rgb(0x01, 0xA6, 0xE8));
		activity.dateOrderText.setTextColor(Color.GRAY);
		activity.editorOrderText.setTextColor(Color.GRAY);

		activity.page = 1;
		if (activity.appAdapter != null) {
			activity.appAdapter.setDisplayMode(0);
		}
		// Loading from page 1 with the current type and the new order runs only when typeListShown
		// is true.
		if (activity.typeListShown) {
			activity.loadApps(activity.page, activity.selectedTypeId,
					activity.sortOrder);
		}
	}
}
