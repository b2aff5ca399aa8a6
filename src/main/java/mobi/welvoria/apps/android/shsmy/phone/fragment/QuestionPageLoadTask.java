package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

/**
 * Loads one page of unfinished questions for AnsFragment and updates the list. The query uses the
 * fragment's keyword, state, page and page size, and the result is stored in questionResult. The
 * loading flag decides whether the page is appended or replaces the list.
 */
final class QuestionPageLoadTask extends AsyncTask {
    final AnsFragment fragment;

    QuestionPageLoadTask(AnsFragment fragment) {
        this.fragment = fragment;
    }

    private Void loadQuestions() {
        try {
            // A stateIndex of -1 means no filter and is sent as an empty string; any other index
            // is sent as its digits, for example 3 becomes "3".
            String state = this.fragment.stateIndex != -1 ? String
                    .valueOf(this.fragment.stateIndex) : "";
            AnsFragment fragment = this.fragment;
            QuestionService.getInstance();
            fragment.questionResult = QuestionService
                    .searchUnfinishedQuestions(
                            this.fragment.keyword,
                            state,
                            this.fragment.pageNo,
                            this.fragment.pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadQuestions();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List<QuestionInfo> list = null;
        // A null result is treated as an empty page, and hasMore is turned off so load-more stops
        // moving to further pages.
        if (fragment.questionResult == null) {
            list = new ArrayList<QuestionInfo>();
            fragment.hasMore = false;
        } else {
            List<QuestionInfo> questionList = fragment.questionResult
                    .getList();
            // The page's questions are passed through highlightKeyword before they are shown.
            list = AnsFragment.highlightKeyword(
                    fragment, questionList);
            fragment.hasMore = true;
        }

        // In load-more mode results are appended and an empty page shows a toast; otherwise the
        // result replaces the list.
        if (fragment.loading) {
            // An empty page in append mode only shows a toast, and the list that is already shown
            // stays as it is.
            if (list.size() == 0) {
                try {
                    Toast.makeText(fragment.getActivity(),
                            "没有更多结果",
                            Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                fragment.questions.addAll(list);
            }
            // The flag is cleared after each append, so the next run replaces the list unless
            // load-more sets the flag again.
            fragment.loading = false;
        } else {
            fragment.questions = list;
        }
        // The adapter gets the same list object the fragment holds, so later appends to it also
        // change what the adapter has.
        fragment.questionAdapter.setQuestions(fragment.questions);
        AnsFragment.hideSoftInput(fragment);
        // These calls end the list's loading state and the search state, whichever branch ran
        // above.
        fragment.listView.onLoadComplete(true);
        fragment.listView.setHasMore(true);
        AnsFragment.stopSearching(fragment);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
