/*
 * Background thread that fetches one task for the activity's eventId through the shared ApiClient,
 * keeping the network call off the UI thread. It posts the result to the given handler as message
 * code 100, which ReportResultHandler passes to showDetail.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

final class ReportDetailLoadThread extends Thread {

    @Override
    public final void run() {
        ApiClient apiClient = ApiClient.getInstance();
        Task2 task = apiClient.getTask(activity.eventId);

        Message msg = new Message();
        msg.what = 100;
        msg.obj = task;
        handler.sendMessage(msg);
    }

    ReportDetailLoadThread(SMXS_ReportDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    final SMXS_ReportDetailActivity activity;
    private final Handler handler;
}
