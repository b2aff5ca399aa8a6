/*
 * Yes-button handler for the delete dialog: it starts a DeleteQuestionTask on the detail activity
 * reached through the originating QuestionLongClickListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener{
    
    final QuestionLongClickListener clickListener;
    
    DeleteConfirmListener(final QuestionLongClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        new DeleteQuestionTask(clickListener.activity).execute();
    }

}
