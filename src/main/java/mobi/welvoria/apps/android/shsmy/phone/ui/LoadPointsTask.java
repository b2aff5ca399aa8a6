/*
 * Loads the user's points in the background and then, on the UI thread, stores them as a number on
 * the activity, shows them through setCreditsText and dismisses the progress dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadPointsTask extends AsyncTask<Object, Object, Object> {

	final AskActivity activity;

	LoadPointsTask(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... arg) {
		// The result goes straight into the activity field; the task's own return value is unused.
		this.activity.userInfo = QuestionService.getInstance().loadUserInfo4AnsAndQue();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.activity.userInfo != null) {
			try {
				// A non-numeric points value falls back to 0 after a toast; SubmitQuestionTask
				// rejects any reward larger than this stored number.
				this.activity.selectedCategoryIndex = Integer.parseInt(this.activity.userInfo.getPoints());
			} catch (Exception e) {
				Toast.makeText(this.activity, "获取积分信息失败", Toast.LENGTH_LONG)
						.show();
				this.activity.selectedCategoryIndex = 0;
			}
			AskActivity.setCreditsText(this.activity,
					String.valueOf(this.activity.selectedCategoryIndex));
		} else {
			Toast.makeText(this.activity, "获取积分信息失败", Toast.LENGTH_LONG).show();
		}
		this.activity.progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

}
