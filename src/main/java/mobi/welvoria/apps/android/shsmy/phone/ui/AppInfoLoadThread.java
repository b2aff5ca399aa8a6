/*
 * Fetches one page of apps for a type and sort order on a worker thread. It hands the list to the
 * activity's handler as a message with what 20, where AppListHandler replaces the shown list with
 * it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class AppInfoLoadThread extends Thread {
    final AppListActivity activity;
    private final int page;
    private final int typeId;
    private final String sortBy;

    AppInfoLoadThread(AppListActivity activity, int page, int typeId, String sortBy) {
        this.activity = activity;
        this.page = page;
        this.typeId = typeId;
        this.sortBy = sortBy;
    }

    public final void run() {
        Message message = new Message();
        // Page and type id are sent as decimal strings. For example, page 2 of type 20 becomes "2"
        // and "20".
        List<AppInfo> list = StoreClient.getInstance().sortApps(String.valueOf(this.page), String.valueOf(this.typeId), this.sortBy);
        // The list may be null; the handler treats null the same as an empty result and shows its
        // no-data toast.
        message.what = 20;
        message.obj = list;
        this.activity.handler.sendMessage(message);
    }
}
