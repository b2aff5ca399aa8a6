/*
 * Worker thread that fetches one page of tasks inside a box around the fragment's position. It
 * posts the list to the given handler, with the load mode as the message code.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

final class AroudQueryThread extends Thread {
    private final AroudViewFragment fragment;
    private final int mode;
    private final Handler handler;

    AroudQueryThread(AroudViewFragment fragment, int mode, Handler handler) {
        super();
        this.fragment = fragment;
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * Corners are the centre plus or minus the span fields as named, scaled by 1E7 and truncated
     * to int: latitude 30 with lonSpan 0.0641455 gives a top near 300641455. pageIndex is read on
     * this thread when it runs.
     */
    @Override
    public final void run() {
        // 以当前位置为中心的查询范围，坐标放大1E7取整
        int topLat = (int) ((fragment.latitude + fragment.lonSpan) * 1E7);
        int topLng = (int) ((fragment.longitude - fragment.latSpan) * 1E7);
        int bottomLat = (int) ((fragment.latitude - fragment.lonSpan) * 1E7);
        int bottomLng = (int) ((fragment.longitude + fragment.latSpan) * 1E7);
        List<Task2> result = ApiClient.getInstance().getVisibleTasks(fragment.pageIndex, String.valueOf(topLat), String.valueOf(topLng), String.valueOf(bottomLat),
                String.valueOf(bottomLng));
        Message msg = new Message();
        msg.what = mode;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
