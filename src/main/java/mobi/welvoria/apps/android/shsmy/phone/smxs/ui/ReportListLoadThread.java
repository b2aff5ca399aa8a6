/*
 * Background thread that fetches one page of comments and posts the list to the handler. It uses
 * the pageType given at construction as the message code.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.TaskComment2;

final class ReportListLoadThread extends Thread {

    @Override
    public final void run() {
        ApiClient apiClient = ApiClient.getInstance();
        // Page and event id are read when the thread runs, not when it is built, so a page change
        // made in between is used.
        List<TaskComment2> list = apiClient.getTaskComments(activity.currentPage, activity.eventId);

        Message msg = new Message();
        msg.what = pageType;
        msg.obj = list;
        handler.sendMessage(msg);
    }

    ReportListLoadThread(SMXS_ReportDetailActivity activity, int pageType, Handler handler) {
        this.activity = activity;
        this.pageType = pageType;
        this.handler = handler;
    }

    final SMXS_ReportDetailActivity activity;
    private final int pageType;
    private final Handler handler;
}
