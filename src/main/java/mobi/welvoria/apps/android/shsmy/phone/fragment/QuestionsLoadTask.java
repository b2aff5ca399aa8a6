/*
 * Loads the last three answers from ActionDataCache on a worker thread and shows them on
 * ActionFragment. It is one of the three tasks started by InteractionLoadTask.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.service.ActionDataCache;

final class QuestionsLoadTask extends AsyncTask {
    final ActionFragment fragment;

    // The byte argument only distinguishes this entry point from the private constructor.
    QuestionsLoadTask(ActionFragment fragment,
            byte marker) {
        this(fragment);
    }

    private QuestionsLoadTask(ActionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return ActionDataCache.getInstance().getLast3Answers();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List answers = (List) result;
        // The spinner advances by 30 whether or not answers came back, so the total still reaches
        // 100.
        this.fragment.loadingSpinner.setProgress(30 + this.fragment.loadingSpinner
                .getProgress());
        // The spinner check runs before the result is examined, so a failed load still counts
        // toward hiding it.
        ActionFragment.hideSpinnerIfDone(this.fragment);
        if ((answers == null) || (answers.size() == 0))
            Toast.makeText(this.fragment.getActivity(), "没有获取到市民问答信息", Toast.LENGTH_LONG)
                    .show();
        else {
            // The answers are kept on the fragment as well as shown, so other code in the fragment
            // can use them later.
            this.fragment.answers = answers;
            ActionFragment.showAnswers(this.fragment, answers);
        }
    }
}
