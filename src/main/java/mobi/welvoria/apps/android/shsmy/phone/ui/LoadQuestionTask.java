/*
 * Fetches the current question's answers in the background and fills the detail activity's answer
 * list. doInBackground writes answerResult on the activity. onPostExecute runs on the UI thread,
 * copies the rows into answers, configures the adapter, and then dismisses the progress dialog
 * shown in onPreExecute.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

/**
 * A task to load responses and relative attributes in other thread.
 */
final class LoadQuestionTask extends AsyncTask<Void, Void, Void> {

    final QuestionDetailActivity activity;

    LoadQuestionTask(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(final Void... params) {
        final QuestionService service = QuestionService.getInstance();
        activity.answerResult = service.getQuestionRespondById(String.valueOf(activity.question.getId()));
        return null;
    }

    @Override
    protected final void onPostExecute(final Void result) {
        super.onPostExecute(result);
        // A null result leaves the list as it was, but the dialog is still dismissed below.
        if (activity.answerResult != null) {
            activity.answers = activity.answerResult.getRows();
            // Good buttons appear when isOwner returns true and are allowed only while finished is
            // "0"; for example, a finished value of "1" disables them.
            activity.answerAdapter.setShowGoodButton(activity.isOwner());
            activity.answerAdapter.setAllowGood("0".equals(activity.question.getFinished()));
            activity.answerAdapter.setItems(activity.answers);
        }

        activity.progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.setMessage("数据加载");
        activity.progressDialog.show();
    }

}
