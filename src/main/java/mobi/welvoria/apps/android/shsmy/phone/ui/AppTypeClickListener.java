/*
 * Handles a tap on an app type by reading the AppTypeInfo stored as the view's tag and handing it
 * to AppListActivity.selectType, which updates the list for that type.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.AppTypeInfo;

final class AppTypeClickListener implements View.OnClickListener {
    final AppListActivity activity;

    AppTypeClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        AppTypeInfo appTypeInfo = (AppTypeInfo)view.getTag();
        AppListActivity.selectType(this.activity, appTypeInfo);
    }
}
