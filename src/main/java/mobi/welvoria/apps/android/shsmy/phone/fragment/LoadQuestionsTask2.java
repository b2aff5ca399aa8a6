/*
 * Loads one page of the user's own questions into fragment.questions and hands that list to
 * questionAdapter. doInBackground stores the page in queAnsResult. Depending on noMoreAnswers,
 * onPostExecute either appends the rows or replaces the list. After success or failure it
 * completes the list view's load and calls resetNoMoreQuestions.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadQuestionsTask2 extends AsyncTask {
    final MineFragment fragment;

    LoadQuestionsTask2(MineFragment mineFragment) {
        super();
        this.fragment = mineFragment;
    }

    @Override
    protected final Object doInBackground(Object... varargs) {
        QuestionService.getInstance();
        fragment.queAnsResult = QuestionService.getMyQuestions(String.valueOf(fragment.pageNo), String.valueOf(fragment.pageSize));
        return null;
    }

    @Override
    protected final void onPostExecute(Object objectNull) {
        super.onPostExecute((Void) objectNull);
        if (fragment.queAnsResult == null) {
            // The failure toast appears only when userInfo is loaded and its getQuestion_tatal
            // count is nonzero. Without a profile, no error is shown.
            if (fragment.userInfo != null && fragment.userInfo.getQuestion_tatal() != 0) {
                try {
                    Toast.makeText(fragment.getActivity(), "获取问题列表失败", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.refreshing = false;
        } else {
            List<QuestionInfo> questions = fragment.queAnsResult.getRows();
            // In append mode the rows go after the current ones and the flag is cleared. An empty
            // page only shows the no-more toast and keeps the list.
            if (fragment.noMoreAnswers) {
                if (questions != null && questions.size() > 0) {
                    fragment.questions.addAll(questions);
                } else {
                    try {
                            Toast.makeText(fragment.getActivity(), "没有更多结果", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.noMoreAnswers = false;
            } else {
                // In replace mode the list is cleared even when the page is null, so an empty
                // result empties the view.
                fragment.questions.clear();
                if (questions != null) {
                    fragment.questions.addAll(questions);
                }
            }
            fragment.questionAdapter.setQuestions(fragment.questions);
            fragment.refreshing = true;
        }
        fragment.qaListView.onLoadComplete(true);
        fragment.qaListView.setHasMore(true);
        MineFragment.resetNoMoreQuestions(fragment);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
