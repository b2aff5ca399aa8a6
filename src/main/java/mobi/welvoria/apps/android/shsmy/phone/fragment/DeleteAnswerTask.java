/*
 * Deletes one answer off the UI thread through QuestionService. It then shows the service's
 * message as a toast and, when that message equals a fixed string, reloads by clicking the
 * fragment's myAnswerTab.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class DeleteAnswerTask extends AsyncTask {
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    protected final Object doInBackground(Object params[]) {
        // Only the first id in the String[] given to execute is used.
        String answerIds[] = (String[]) params;
        result = QuestionService.getInstance().deleteAnswer(answerIds[0]);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        // Success is detected by an exact text match on the returned message, so any other wording
        // skips the reload but is still shown.
        if (result.equals("\u56de\u7b54\u5220\u9664\u6210\u529f")) {
            fragment.myAnswerTab.performClick();
        }
        try {
            Toast.makeText(fragment.getActivity(), result, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DeleteAnswerTask(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the
     * UI thread.
     */
    String result;
    private final MineFragment fragment;
}
