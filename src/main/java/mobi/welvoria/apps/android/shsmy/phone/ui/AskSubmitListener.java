/*
 * Starts a question submission only while the button shows the submit label; SubmitQuestionTask
 * relabels it during a request, so further taps are ignored until the label is restored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class AskSubmitListener implements OnClickListener {

	final AskActivity activity;

	AskSubmitListener(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.submitButton.getText().equals("提交"))
			new SubmitQuestionTask(activity).execute();
	}

}
