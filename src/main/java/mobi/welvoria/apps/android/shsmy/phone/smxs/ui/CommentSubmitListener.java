/*
 * Click handler for the comment send button. An empty box only shows a long toast. Any other text,
 * including whitespace-only text, is passed to sendComment on the detail activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class CommentSubmitListener implements View.OnClickListener {

    CommentSubmitListener(SMXS_ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String comment = activity.sendEdit.getText().toString();
        if (comment.length() == 0) {
            ToastUtils.showToast(activity, "请输入评论的内容!", Toast.LENGTH_LONG).show();
        } else {
            SMXS_ReportDetailActivity.sendComment(activity, comment);
        }
    }

    final SMXS_ReportDetailActivity activity;
}
