/*
 * Loads one question's detail off the UI thread and then fills QuestionDetailActivity with it.
 * onPreExecute shows the activity's progress dialog, and doInBackground fetches the detail by the
 * id given as the first parameter. onPostExecute then either stores the question and answers,
 * configures the answer adapter and redraws, or toasts a failure, and it closes the dialog in both
 * cases.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.QueInfoAndAnsListResult;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadQuestionTask2 extends AsyncTask {

    final QuestionDetailActivity activity;


    private QueInfoAndAnsListResult questionInfo;

    private String message = "";

    LoadQuestionTask2(QuestionDetailActivity activity){
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The cast needs execute to be called with a String array; its first element goes to
        // QuestionService.getQuestionDetailById.
        String[] _params = (String[]) params;
        questionInfo = QuestionService.getQuestionDetailById(_params[0]);
        return null;
    }

    @Override
    protected final void onPostExecute(Object _arg) {
        super.onPostExecute((Void) _arg);

        if(questionInfo == null){
            message = "获取信息失败";
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } else {
            message = "获取信息成功";

            activity.question = questionInfo.getQuestion();
            activity.answers = questionInfo.getAnswer();

            activity.answerAdapter.setShowGoodButton(activity.isOwner());
            // Accepting an answer is allowed only while the question's finished flag equals "0";
            // the button itself shows only for the owner.
            activity.answerAdapter.setAllowGood("0".equals(activity.question.getFinished()));
            activity.answerAdapter.setItems(activity.answers);

            QuestionDetailActivity.showQuestion(activity);
            QuestionDetailActivity.showStatus(activity);
        }
        // 关闭进度条
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();


        // 显示进度条
        activity.progressDialog.setMessage("获取数据中");
        activity.progressDialog.show();

    }
}
