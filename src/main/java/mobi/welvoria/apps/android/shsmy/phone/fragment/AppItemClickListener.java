/*
 * Opens the app-detail view for a listed app when its row is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;

final class AppItemClickListener implements View.OnClickListener {
    final AppStoreFragment fragment;

    AppItemClickListener(AppStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = ((AppInfo) v.getTag()).getId();
        // The numeric id is turned into the string form that showAppContent takes, for example 42
        // becomes "42".
        AppStoreFragment.showAppContent(this.fragment, String.valueOf(i));
    }
}
