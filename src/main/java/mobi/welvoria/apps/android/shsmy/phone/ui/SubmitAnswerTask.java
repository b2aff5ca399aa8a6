/*
 * Submits answer text for the question that QuestionDetailActivity currently holds. The progress
 * dialog is shown first. The service is then called in the background with the question id and the
 * first string parameter. Afterwards the dialog closes and the service's text is toasted.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class SubmitAnswerTask extends AsyncTask {

    final QuestionDetailActivity activity;
    private String result;

   SubmitAnswerTask(QuestionDetailActivity activity){
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] _params = (String[]) params;
        QuestionService.getInstance();
        result = QuestionService.submitAnswer(String.valueOf(activity.question.getId()), _params[0]);
        return null;
    }

    @Override
    protected final void onPostExecute(Object _arg) {
        super.onPostExecute((Void) _arg);


        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_LONG).show();

        // Only this exact success text hides the answer panel and reloads the question; any other
        // text leaves the panel open.
        if(result.equals("提交答案成功")) {
            activity.answerPanel.setVisibility(View.GONE);
            new LoadQuestionTask(activity).execute(new Void[0]);
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // 显示进度条
        activity.progressDialog.setMessage("提交问题中");
        activity.progressDialog.show();


    }

}
