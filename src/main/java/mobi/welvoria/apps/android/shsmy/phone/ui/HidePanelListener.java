/*
 * Closes the category list panel and turns its arrow icon to the down image, the same state
 * TogglePanelListener uses for a closed panel.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class HidePanelListener implements OnClickListener {
	final AppListActivity activity;

	HidePanelListener(AppListActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void onClick(View v) {
		activity.typeListLayout.setVisibility(View.GONE);
		activity.typeImage.setImageResource(R.drawable.img_type_down);
	}

}
