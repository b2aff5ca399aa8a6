/*
 * Loads the interaction list from ActionDataCache on a worker thread, records chosen entries on
 * ActionFragment, and then starts the three follow-up loads that fill the rest of the screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.InteractionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.ActionDataCache;

final class InteractionLoadTask extends AsyncTask {
    final ActionFragment fragment;

    // The byte argument only distinguishes this entry point from the private constructor.
    InteractionLoadTask(ActionFragment fragment,
            byte marker) {
        this(fragment);
    }

    private InteractionLoadTask(ActionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return ActionDataCache.getInstance().getInteractions();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List interactions = (List) result;
        // The spinner is set to 10, and each follow-up task adds 30, which brings it to 100 once
        // all three have finished.
        this.fragment.loadingSpinner.setProgress(10);
        // At least three entries are needed because index 2 is read; a shorter or null list leaves
        // the fragment's earlier values in place.
        if ((interactions != null) && (interactions.size() >= 3)) {
            this.fragment.interactions = interactions;
            this.fragment.interaction = ((InteractionInfo) this.fragment.interactions
                    .get(0));
            this.fragment.selectedInteraction = ((InteractionInfo) this.fragment.interactions
                    .get(2));
        }
        // These three loads start whatever the interaction result was, and they run independently
        // of one another.
        new ActionInfoTask(this.fragment, (byte) 0).execute(new Void[0]);
        new QuestionsLoadTask(this.fragment, (byte) 0).execute(new Void[0]);
        new SurveyLoadTask(this.fragment, (byte) 0).execute(new Void[0]);
    }
}
