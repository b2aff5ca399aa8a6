/*
 * Loads the question categories on a worker thread and puts them into AnsFragment's category list
 * on the UI thread. If they fail to load, a toast is shown instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class QuestionTypeLoadTask extends AsyncTask {
    /**
     * This field carries the result from doInBackground to onPostExecute, since doInBackground
     * itself always returns null.
     */
    List<QuestionTypeInfo> categories;
    final AnsFragment fragment;

    QuestionTypeLoadTask(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        categories = QuestionService.getInstance().loadQuestionTypes();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        if (categories != null) {
            // The categories replace those after the "all" entry, which onCreateView may already
            // have filled from the cache.
            fragment.typeList.subList(1, fragment.typeList.size()).clear();
            fragment.typeList.addAll(categories);
            // The adapter gets the full list again, with the first entry kept and the new
            // categories after it.
            fragment.categoryAdapter.setItems(fragment.typeList);
            return;
        } else {
            try {
                // A null result leaves the list as it was and only reports the failure to the
                // user.
                Toast.makeText(fragment.getActivity(),
                        "获取类别列表失败",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
