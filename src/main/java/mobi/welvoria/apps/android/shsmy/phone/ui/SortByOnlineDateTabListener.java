/*
 * Applies the same date sort key and display mode 1 as SortByOnlineDateListener, but marks the
 * editor slot as selected in image and text color, leaving the order and date slots gray; the page
 * resets to 1.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class SortByOnlineDateTabListener implements OnClickListener {
	final AppListActivity activity;

	SortByOnlineDateTabListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 选择编辑精选
		activity.sortOrder = "onlineDate";
		activity.orderSelectImage.setImageResource(0);
		activity.dateSelectImage.setImageResource(0);
		activity.editorSelectImage.setImageResource(R.drawable.bg_app_sel);
		activity.orderText.setTextColor(Color.GRAY);
		activity.dateOrderText.setTextColor(Color.GRAY);
		activity.editorOrderText.setTextColor(Color.rgb(0x01, 0xA6, 0xE8));
		activity.page = 1;
		if (activity.appAdapter != null) {
			activity.appAdapter.setDisplayMode(1);
		}
		// As in the other sort listeners, a reload with the selected type happens only when
		// typeListShown is true.
		if (activity.typeListShown) {
			activity.loadApps(activity.page, activity.selectedTypeId,
					activity.sortOrder);
		}
	}
}
