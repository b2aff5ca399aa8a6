/*
 * Acts on the question status bar according to its current label. The close prompt opens a yes/no
 * dialog whose yes starts the close task through CloseConfirmListener, and the answer prompt
 * reveals the answer panel. Any other label does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.view.View;

final class QuestionCloseListener implements android.view.View.OnClickListener {

    final QuestionDetailActivity activity;// this activity

    QuestionCloseListener(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.answerStatusText.getText().equals("点击关闭问题")) {
            new AlertDialog.Builder(v.getContext()).setTitle("确认")
                    .setMessage("确定关闭？")
                    .setPositiveButton("是", new CloseConfirmListener(this))
                    .setNegativeButton("否", null).show();
        } else if (activity.answerStatusText.getText().equals("点击回答问题")) {
            activity.answerPanel.setVisibility(View.VISIBLE);
        }
    }

}
