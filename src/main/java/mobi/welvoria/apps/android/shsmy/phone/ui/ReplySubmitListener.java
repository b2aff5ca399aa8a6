/*
 * Reads the trimmed answer text and, if any remains, starts SubmitAnswerTask with it as the single
 * parameter; otherwise it shows a prompt to enter content.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

/**
 * A click event listener to process the button to submit response or answer.
 */
final class ReplySubmitListener implements android.view.View.OnClickListener {

    final QuestionDetailActivity activity;// this activity

    ReplySubmitListener(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String blog =
                activity.answerInput.getText().toString().trim();
        if (blog != null && blog.length() > 0) {
            new SubmitAnswerTask(activity).execute(new String[] { blog });
        } else {
            Toast.makeText(activity.getApplicationContext(), "请输入内容",
                    Toast.LENGTH_LONG).show();
            // Clearing the field also wipes whitespace-only input; for example, "   " trims to
            // empty and is removed.
            activity.answerInput.setText("");
        }
    }

}
