/*
 * Carries out the delete confirmed in MineItemLongClickListener's dialog. The fragment's loading
 * flag decides whether the item at the long-pressed position is an answer or a question.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.MineAnsInfo;
import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;

final class DeleteConfirmListener
        implements android.content.DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        // MyAnswerClickListener sets loading to true when it shows answers, so this branch sends
        // the answer's showanswerid; otherwise the question's numeric id is sent as a string.
        if (listener.fragment.loading) {
            String args[] = new String[1];
            // As in the item click listeners, position - 1 maps list position 1 to element 0.
            args[0] = ((MineAnsInfo) listener.fragment.answers.get(position - 1)).getShowanswerid();
            new DeleteAnswerTask(listener.fragment).execute(args);
        } else {
            String args1[] = new String[1];
            args1[0] = String.valueOf(((QuestionInfo) listener.fragment.questions.get(position - 1)).getId());
            (new DeleteQuestionTask(listener.fragment)).execute(args1);
        }
    }

    /**
     * The position is captured when the dialog opens, so the list must not change before the user
     * confirms.
     */
    DeleteConfirmListener(MineItemLongClickListener listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    private final MineItemLongClickListener listener;
    private final int position;
}
