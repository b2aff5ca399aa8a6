/*
 * Loads the action list from ActionDataCache on a worker thread and then, on the UI thread, shows
 * the first action on the owning ActionFragment. It is one of three tasks that InteractionLoadTask
 * starts after it sets the spinner to 10.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.InteractionActionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.ActionDataCache;

final class ActionInfoTask extends AsyncTask {
    final ActionFragment fragment;

    // The byte argument only distinguishes this entry point from the private constructor.
    ActionInfoTask(ActionFragment fragment,
            byte marker) {
        this(fragment);
    }

    private ActionInfoTask(ActionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return ActionDataCache.getInstance().getActions();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List actions = (List) result;
        // The spinner advances by 30 even when no actions arrive, so the three sibling tasks
        // together take it from 10 to 100.
        this.fragment.loadingSpinner.setProgress(30 + this.fragment.loadingSpinner
                .getProgress());
        ActionFragment.hideSpinnerIfDone(this.fragment);
        if ((actions == null) || (actions.size() == 0))
            Toast.makeText(this.fragment.getActivity(), "没有获取到市民心声数据", Toast.LENGTH_LONG)
                    .show();
        else {
            // Only the first element is used, and it is kept on the fragment for later reuse.
            this.fragment.actionInfo = ((InteractionActionInfo) actions
                    .get(0));
            this.fragment.showActionInfo(this.fragment.actionInfo);
        }
    }
}
