/*
 * Background thread that posts the comment text for the activity's eventId through ApiClient. It
 * sends the returned string to the handler as code 100. CommentInputHandler acts on that code to
 * clear the input and reload, without reading the string.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;

final class ReportTextLoadThread extends Thread {

    @Override
    public final void run() {
        String result = ApiClient.getInstance().sendTaskComment(text, activity.eventId);

        Message msg = new Message();
        msg.what = 100;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    ReportTextLoadThread(SMXS_ReportDetailActivity activity, String text, Handler handler) {
        this.activity = activity;
        this.text = text;
        this.handler = handler;
    }

    final SMXS_ReportDetailActivity activity;
    private final String text;
    private final Handler handler;
}
