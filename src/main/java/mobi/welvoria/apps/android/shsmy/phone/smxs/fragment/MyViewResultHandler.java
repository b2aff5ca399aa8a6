/*
 * Receives load results on the looper given at construction and passes each list to the fragment.
 * Codes 100, 200 and 300 are all treated alike: the fragment's loading flag is set and
 * onTasksLoaded gets the list and the code, so the fragment decides how the codes differ. Messages
 * with any other code are dropped.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

/**
 * 主线程Handler
 * 当前线程属于UI线程
 */
final class MyViewResultHandler extends Handler {
    final MyViewFragment fragment;

    MyViewResultHandler(MyViewFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    // 主线程更新数据，更新UI
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            fragment.loading = true;
            @SuppressWarnings("unchecked")
            List<Task2> resultList = (List<Task2>) msg.obj;
            fragment.onTasksLoaded(resultList, msg.what);
        } else if (msg.what == 200) {
            fragment.loading = true;
            @SuppressWarnings("unchecked")
            List<Task2> addLists = (List<Task2>) msg.obj;
            fragment.onTasksLoaded(addLists, msg.what);
        } else if (msg.what == 300) {
            fragment.loading = true;
            @SuppressWarnings("unchecked")
            List<Task2> refreshList = (List<Task2>) msg.obj;
            fragment.onTasksLoaded(refreshList, msg.what);
        }
    }
}
