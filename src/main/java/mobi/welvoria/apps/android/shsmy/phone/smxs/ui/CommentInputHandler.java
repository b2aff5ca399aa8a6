/*
 * Runs on the looper it is given and reacts only to message code 100, which arrives after a
 * comment has been posted. It empties and unfocuses the comment box and hides the soft keyboard if
 * an input method is active. It then resets paging and reloads the list with request code 300.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

final class CommentInputHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            //清空输入框内容
            activity.sendEdit.setText("");
            activity.sendEdit.clearFocus();
            //隐藏软键盘
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //如果输入法处于激活状态则隐藏
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(activity.sendEdit.getWindowToken(), 0);
            }
            // These are the same three steps, in the same order, as the pull-to-refresh action.
            SMXS_ReportDetailActivity.resetPage(activity);
            activity.loading = false;
            activity.loadEvents(300);
        }
    }

    CommentInputHandler(SMXS_ReportDetailActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    final SMXS_ReportDetailActivity activity;
}
