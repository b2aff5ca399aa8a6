/*
 * Opens the app-detail view for an advertised app when its view is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.AdAppInfo;

final class AdAppClickListener implements View.OnClickListener {
    final AppStoreFragment fragment;

    AdAppClickListener(AppStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's tag must hold an AdAppInfo, and its app id string is passed on
        // unchanged.
        String str = ((AdAppInfo) v.getTag()).getAppId();
        AppStoreFragment.showAppContent(this.fragment, str);
    }
}
