/*
 * A long press asks for confirmation in a yes/no dialog, where yes runs DeleteQuestionTask through
 * DeleteConfirmListener and no only dismisses it. Returning true marks the long click handled, so
 * no ordinary click follows.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.view.View;

final class QuestionLongClickListener implements android.view.View.OnLongClickListener {

    final QuestionDetailActivity activity;// this activity

    QuestionLongClickListener(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View v) {
        new AlertDialog.Builder(v.getContext()).setTitle("确认")
                .setMessage("确定删除？")
                .setPositiveButton("是", new DeleteConfirmListener(this))
                .setNegativeButton("否", null).show();
        return true;
    }

}
