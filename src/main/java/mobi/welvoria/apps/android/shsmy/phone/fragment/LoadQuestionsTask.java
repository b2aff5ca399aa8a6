/*
 * Runs one page of the AskFragment question search in the background and merges it into the list.
 * requestQuestions reads keyword, selectedTypeId, page, pageSize and typeIndex from the fragment
 * and stores the response in fragment.result. onPostExecute highlights the keyword in the returned
 * rows. It then appends them in load-more mode or replaces the list otherwise, and resets the list
 * view and the loading state.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadQuestionsTask extends AsyncTask {
    LoadQuestionsTask(AskFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    protected final Object doInBackground(Object params[]) {
        return requestQuestions();
    }

    protected final void onPostExecute(Object obj) {
        List newQuestions;
        // A null result, a null list and an empty list all produce an empty page and set searching
        // to false.
        if (fragment.result != null && fragment.result.getList() != null && fragment.result.getList().size() != 0) {
            List resultQuestions = fragment.result.getList();
            newQuestions = AskFragment.highlightKeyword(fragment, resultQuestions);
            fragment.searching = true;
        } else {
            newQuestions = new ArrayList();
            fragment.searching = false;
        }
        // In load-more mode an empty page keeps the existing rows and shows a toast, a non-empty
        // page is appended, and the flag is reset either way.
        if (fragment.loadingMore) {
            if (newQuestions.size() == 0) {
                if (fragment.getActivity() != null) {
                    try {
                        Toast.makeText(fragment.getActivity(), "\u6ca1\u6709\u66f4\u591a\u7ed3\u679c", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                    }
                }
            } else {
                fragment.questions.addAll(newQuestions);
            }
            fragment.loadingMore = false;
        } else {
            // Outside load-more the list is replaced, so an empty page clears it.
            fragment.questions = newQuestions;
        }
        fragment.questionAdapter.setQuestions(fragment.questions);
        AskFragment.hideSoftInput(fragment);
        fragment.listView.onLoadComplete(true);
        fragment.listView.setHasMore(true);
        AskFragment.clearLoading(fragment);
    }

    private Void requestQuestions() {
        try {
            String typeId = "";
            // -1 means no category filter and is sent as an empty typeId; for example,
            // selectedTypeId 7 is sent as "7".
            if (fragment.selectedTypeId != -1) {
                typeId = String.valueOf(fragment.selectedTypeId);
            }
            // typeIndex 0 searches all questions, 1 finished ones and 2 unfinished ones. Any other
            // value keeps fragment.result from the previous request, so onPostExecute reuses it.
            switch (fragment.typeIndex) {
                case 0:
                    fragment.result = QuestionService.getInstance().loadSearchResults(fragment.keyword, typeId, fragment.page, fragment.pageSize);
                    break;
                case 1:
                    QuestionService.getInstance();
                    fragment.result = QuestionService.searchFinishedQuestions(fragment.keyword, typeId, fragment.page, fragment.pageSize);
                    break;
                case 2:
                    QuestionService.getInstance();
                    fragment.result = QuestionService.searchUnfinishedQuestions(fragment.keyword, typeId, fragment.page, fragment.pageSize);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A thrown exception is only printed, leaving fragment.result as it was.
            e.printStackTrace();
        }
        return null;
    }

    private final AskFragment fragment;
}
