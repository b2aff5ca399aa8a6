/*
 * Loads one page of the user's answers and shows it in the shared question list. doInBackground
 * fetches page pageNo of size pageSize into ansResult. onPostExecute then runs on the main thread
 * and either appends the rows or replaces the list, depending on noMoreAnswers. It converts each
 * answer into a QuestionInfo for the adapter, and both outcomes finish by completing the list
 * view's load and calling resetNoMoreQuestions.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.MineAnsInfo;
import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadAnswersTask extends AsyncTask {
    final MineFragment fragment;

    LoadAnswersTask(MineFragment mineFragment) {
        super();
        this.fragment = mineFragment;
    }

    @Override
    protected final Object doInBackground(Object... varargs) {
        QuestionService.getInstance();
        // The result is written to the fragment field rather than returned, so onPostExecute reads
        // it back from there.
        fragment.ansResult = QuestionService.getMyAnswers(String.valueOf(fragment.pageNo), String.valueOf(fragment.pageSize));
        return null;
    }

    @Override
    protected final void onPostExecute(Object objectNull) {
        super.onPostExecute((Void) objectNull);
        // A null result counts as failure. The error toast appears only when userInfo is loaded
        // and reports a nonzero answer total, so a user with no answers sees no error.
        if (fragment.ansResult == null) {
            if (fragment.userInfo != null && fragment.userInfo.getAnswer_total() != 0) {
                try {
                    Toast.makeText(fragment.getActivity(), "获取回答列表失败", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.ansResult = null;
            fragment.refreshing = false;
        } else {
            List<MineAnsInfo> answers = fragment.ansResult.getRows();
            // When noMoreAnswers is set, this page is appended to what is shown, and the flag is
            // then cleared so that the next load replaces the list. Example: 10 shown plus a page
            // of 10 gives 20 items.
            if (fragment.noMoreAnswers) {
                if (answers != null && answers.size() > 0) {
                    fragment.answers.addAll(answers);
                    for (MineAnsInfo answer : answers) {
                        // Each answer becomes a QuestionInfo with its id, the answer body as
                        // title, the answer time and the class name, which is the form the adapter
                        // displays.
                        QuestionInfo questionInfo = new QuestionInfo();
                        questionInfo.setId(answer.getId());
                        questionInfo.setTitle(answer.getShowanswerbody());
                        questionInfo.setCreatetime(answer.getShowanswertime());
                        questionInfo.setClass_name(answer.getClass_name());
                        fragment.questionItems.add(questionInfo);
                    }
                } else {
                    try {
                            Toast.makeText(fragment.getActivity(), "没有更多结果", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.noMoreAnswers = false;
            } else {
                // In replace mode both lists are cleared first, so an empty or null page leaves an
                // empty list plus the no-more toast.
                fragment.questionItems.clear();
                fragment.answers.clear();
                if (answers != null) {
                    fragment.answers.addAll(answers);
                }
                if (answers != null && answers.size() > 0) {
                    for (MineAnsInfo answer : answers) {
                        QuestionInfo questionInfo = new QuestionInfo();
                        questionInfo.setId(answer.getId());
                        questionInfo.setTitle(answer.getShowanswerbody());
                        questionInfo.setCreatetime(answer.getShowanswertime());
                        questionInfo.setClass_name(answer.getClass_name());
                        fragment.questionItems.add(questionInfo);
                    }
                } else {
                    try {
                        Toast.makeText(fragment.getActivity(), "没有更多结果", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            fragment.answerAdapter.setQuestions(fragment.questionItems);
            fragment.refreshing = true;
        }
        // These calls run after failure too, so the list view's loading state ends on every
        // outcome.
        fragment.qaListView.onLoadComplete(true);
        fragment.qaListView.setHasMore(true);
        MineFragment.resetNoMoreQuestions(fragment);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
