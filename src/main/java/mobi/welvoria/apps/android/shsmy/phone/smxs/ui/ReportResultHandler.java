/*
 * Receives the task fetched by ReportDetailLoadThread. On code 100 it casts the object to Task2
 * and passes it to showDetail, and a null result is passed on unchanged. Other codes are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

final class ReportResultHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            Task2 commentText = (Task2) msg.obj;
            SMXS_ReportDetailActivity.showDetail(activity, commentText);
        }
    }

    ReportResultHandler(SMXS_ReportDetailActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    final SMXS_ReportDetailActivity activity;
}
