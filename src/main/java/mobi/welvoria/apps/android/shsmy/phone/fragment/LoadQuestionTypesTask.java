/*
 * Fetches question categories in the background. On success it rebuilds AskFragment.types with a
 * synthetic all-categories entry first, then hands the list to categoryAdapter. On a null result
 * it shows an error toast if the fragment is still attached.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadQuestionTypesTask extends AsyncTask {
    LoadQuestionTypesTask(AskFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    protected final Object doInBackground(Object params[]) {
        questionTypes = QuestionService.getInstance().fetchQuestionTypes();
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        if (questionTypes != null) {
            // Clearing before adding keeps exactly one synthetic entry across reloads.
            fragment.types.clear();
            QuestionTypeInfo allType = new QuestionTypeInfo();
            // Id -1 is the same value that LoadQuestionsTask turns into an empty typeId, which
            // means no category filter.
            allType.setId(-1);
            allType.setName("\u5168\u90e8\u5206\u7c7b");
            allType.setAllType(1);
            fragment.types.add(allType);
            fragment.types.addAll(questionTypes);
            fragment.categoryAdapter.setItems(fragment.types);
        } else {
            // getActivity() returns null once the fragment is detached, so the toast is skipped in
            // that case.
            if (fragment.getActivity() != null) {
                try {
                    Toast.makeText(fragment.getActivity(), "\u83b7\u53d6\u7c7b\u522b\u5217\u8868\u5931\u8d25", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
            }
        }
    }

    List questionTypes;
    private final AskFragment fragment;
}
