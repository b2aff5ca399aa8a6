/*
 * Loads the survey information from ActionDataCache on a worker thread and shows it on
 * ActionFragment. It is one of the three tasks started by InteractionLoadTask.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.SurveyInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.ActionDataCache;

final class SurveyLoadTask extends AsyncTask {
    final ActionFragment fragment;

    // The byte argument only distinguishes this entry point from the private constructor.
    SurveyLoadTask(ActionFragment fragment,
            byte marker) {
        this(fragment);
    }

    private SurveyLoadTask(ActionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return ActionDataCache.getInstance().getSurveyInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        SurveyInfo surveyInfo = (SurveyInfo) result;
        // This task adds 30 to the spinner's progress even when no survey arrives, as the other
        // two tasks do.
        this.fragment.loadingSpinner.setProgress(30 + this.fragment.loadingSpinner
                .getProgress());
        ActionFragment.hideSpinnerIfDone(this.fragment);
        // A null survey gives only a toast, and the fragment's title and url keep their earlier
        // values.
        if (surveyInfo == null)
            Toast.makeText(this.fragment.getActivity(), "没有获取到调查信息", Toast.LENGTH_LONG).show();
        else {
            ActionFragment.showSurvey(this.fragment, surveyInfo);
            this.fragment.title = "有奖调查";
            // The survey link is the server URL with "&username=" and the user's name added to its
            // end, so the fragment's user must be set.
            this.fragment.url = (surveyInfo.getUrl() + "&username=" + this.fragment.user
                    .getUsername());
        }
    }
}
