/*
 * Receives comment-list results on the looper it is given. For codes 100, 200 and 300 alike, it
 * sets the activity's loading flag to true, casts the message object to a TaskComment2 list, and
 * passes the list and the code to handleResult, so handleResult can tell which kind of load
 * produced the list. Any other code is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.TaskComment2;

final class ReportListHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            activity.loading = true;
            @SuppressWarnings("unchecked")
            List<TaskComment2> list = (List<TaskComment2>) msg.obj;
            SMXS_ReportDetailActivity.handleResult(activity, list, msg.what);
        } else if (msg.what == 200) {
            activity.loading = true;
            @SuppressWarnings("unchecked")
            List<TaskComment2> list = (List<TaskComment2>) msg.obj;
            SMXS_ReportDetailActivity.handleResult(activity, list, msg.what);
        } else if (msg.what == 300) {
            activity.loading = true;
            @SuppressWarnings("unchecked")
            List<TaskComment2> list = (List<TaskComment2>) msg.obj;
            SMXS_ReportDetailActivity.handleResult(activity, list, msg.what);
        }
    }

    ReportListHandler(SMXS_ReportDetailActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    final SMXS_ReportDetailActivity activity;
}
