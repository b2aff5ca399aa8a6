/*
 * Switches a CSProviderListActivity screen between its map container and its pull-to-refresh list.
 * flagExtra is true while the container is the current view, and the button label names the view
 * that a click would switch to.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

final class MapListToggleListener implements View.OnClickListener {
	final CSProviderListActivity activity;

	MapListToggleListener(CSProviderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// While the default search layout is visible, both views end up hidden and only the flag
		// and label change.
		if (activity.flagExtra) {
			if(activity.searchDefaultLayout.getVisibility()==View.VISIBLE)
				activity.pullToRefreshList.setVisibility(View.GONE);
			else
				activity.pullToRefreshList.setVisibility(View.VISIBLE);
			activity.containerLayout.setVisibility(View.GONE);
			activity.showListButton.setText("地图");
			activity.flagExtra = false;
		} else {
			if(activity.searchDefaultLayout.getVisibility()==View.VISIBLE)
				activity.containerLayout.setVisibility(View.GONE);
			else
				activity.containerLayout.setVisibility(View.VISIBLE);
			activity.pullToRefreshList.setVisibility(View.GONE);
			activity.showListButton.setText("列表");
			activity.flagExtra = true;
		}
	}
}
