/*
 * Yes-button handler for the close-question dialog: it starts a CloseQuestionTask on the detail
 * activity reached through the originating QuestionCloseListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

final class CloseConfirmListener implements DialogInterface.OnClickListener {

    final QuestionCloseListener clickListener;

    CloseConfirmListener(final QuestionCloseListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        new CloseQuestionTask(clickListener.activity).execute();
    }
}
