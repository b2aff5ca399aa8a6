/*
 * Fetches the list of app types on a worker thread and posts it to the activity's handler as
 * message 10. AppListHandler then builds the type list and starts loading the first type's apps.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class AppTypeLoadThread extends Thread {
    final AppListActivity activity;

    AppTypeLoadThread(AppListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Message message = new Message();
        List<AppTypeInfo> list = StoreClient.getInstance().fetchAppTypes();
        message.what = 10;
        message.obj = list;
        this.activity.handler.sendMessage(message);
    }
}
