/*
 * Opens the content screen for a tapped app row, passing the numeric id of the AppInfo held in the
 * row view's tag on as a string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;

final class AppItemClickListener implements OnClickListener {
	final AppQueryListActivity activity;

	AppItemClickListener(AppQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A row whose tag is null or is not an AppInfo makes this cast or the id read throw.
		AppInfo info = (AppInfo) v.getTag();
		int appId = info.getId();
		AppQueryListActivity.openAppContent(activity, String.valueOf(appId));
	}
}
