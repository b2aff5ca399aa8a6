/*
 * Deletes a question in the background and reports the service's reply text. doInBackground stores
 * the reply in message, and onPostExecute reads it on the main thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class DeleteQuestionTask extends AsyncTask {
    String message;
    final MineFragment fragment;

    DeleteQuestionTask(MineFragment mineFragment) {
        super();
        this.fragment = mineFragment;
    }

    @Override
    protected final Object doInBackground(Object... varargs) {
        // The varargs array is cast to String[], so execute must be given Strings, and the first
        // one is passed to deleteQuestion.
        String[] parameters = (String[]) varargs;
        QuestionService.getInstance();
        this.message = QuestionService.deleteQuestion(parameters[0]);
        return null;
    }

    @Override
    protected final void onPostExecute(Object objectNull) {
        super.onPostExecute((Void) objectNull);
        // Only an exact match with the success text clicks the my-question tab to reload the list.
        // The reply is toasted in either case.
        if (message.equals("问题删除成功")) {
            fragment.myQuestionTab.performClick();
        }
        // getActivity can return null once the fragment is detached, and the resulting exception
        // is caught.
        try {
            Toast.makeText(fragment.getActivity(),message,Toast.LENGTH_LONG).show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
