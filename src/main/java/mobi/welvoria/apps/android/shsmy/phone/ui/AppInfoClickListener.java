/*
 * Opens the detail screen for a tapped app by reading the AppInfo stored as the view's tag and
 * passing its id, as a string, to AppListActivity.openAppContent.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;

final class AppInfoClickListener implements View.OnClickListener {
    final AppListActivity activity;

    AppInfoClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The cast requires every view that uses this listener to carry an AppInfo tag.
        AppInfo appInfo = (AppInfo)view.getTag();
        AppListActivity.openAppContent(this.activity, String.valueOf(appInfo.getId()));
    }
}
