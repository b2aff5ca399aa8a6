/*
 * Fetches the user's question-and-answer profile into fragment.userInfo in the background. On the
 * main thread it then shows the points and answer total through MineFragment's static helpers. A
 * null profile leaves the displayed values unchanged.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadUserInfoTask extends AsyncTask {
    final MineFragment fragment;

    LoadUserInfoTask(MineFragment mineFragment) {
        super();
        this.fragment = mineFragment;
    }

    @Override
    protected final Object doInBackground(Object... varargs) {
        QuestionService.getInstance();
        // LoadAnswersTask and LoadQuestionsTask2 read this field to decide whether to show their
        // failure toasts.
        fragment.userInfo = QuestionService.fetchUserInfo4AnsAndQue();
        return null;
    }

    @Override
    protected final void onPostExecute(Object objectNull) {
        super.onPostExecute((Void) objectNull);
        if (fragment.userInfo != null) {
            MineFragment.updateCredits(fragment, fragment.userInfo.getPoints());
            MineFragment.updateSolvedCount(fragment, fragment.userInfo.getAnswer_total());
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
