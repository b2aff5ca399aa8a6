/*
 * Receives one query result on the looper it was built with and hands it to the fragment.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

final class AroudResultHandler extends Handler {
    private final AroudViewFragment fragment;

    AroudResultHandler(AroudViewFragment fragment, Looper looper) {
        // The fragment passes its activity's main looper, so onTasksLoaded updates views on the UI
        // thread.
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 100, 200 and 300 are handled the same way. loading is set when a result arrives,
        // so later loadPage calls are ignored until a listener clears it. Any other code is
        // dropped.
        if (msg.what == 100) {
            fragment.loading = true;
            @SuppressWarnings("unchecked")
            List<Task2> result = (List<Task2>) msg.obj;
            fragment.onTasksLoaded(result, msg.what);
        } else if (msg.what == 200) {
            fragment.loading = true;
            @SuppressWarnings("unchecked")
            List<Task2> result = (List<Task2>) msg.obj;
            fragment.onTasksLoaded(result, msg.what);
        } else if (msg.what == 300) {
            fragment.loading = true;
            @SuppressWarnings("unchecked")
            List<Task2> result = (List<Task2>) msg.obj;
            fragment.onTasksLoaded(result, msg.what);
        }
    }
}
