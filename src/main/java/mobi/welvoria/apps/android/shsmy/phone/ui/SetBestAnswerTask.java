/*
 * Marks one answer as best in the background and reports the outcome. onPreExecute shows the
 * progress dialog, and doInBackground passes the first string parameter to
 * QuestionService.setBestAnswer and keeps the returned text. onPostExecute closes the dialog and
 * toasts that text. On the exact success message it also reloads the question and marks it solved.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class SetBestAnswerTask extends AsyncTask {

    final QuestionDetailActivity activity;
    private String result;

    SetBestAnswerTask(QuestionDetailActivity activity){
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] _params = (String[]) params;
        QuestionService.getInstance();
        result = QuestionService.setBestAnswer(_params[0]);
        return null;
    }

    @Override
    protected final void onPostExecute(Object _arg) {
        super.onPostExecute((Void) _arg);


        activity.progressDialog.dismiss();
        // The toast shows the service's text exactly as returned.
        Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_LONG).show();

        if(result.equals("")) {
            result = "最佳答案设置失败";
        } else if(result.equals("最佳答案设置成功")){

            // Only this exact success text triggers a reload and marks the question solved.
            new LoadQuestionTask(activity).execute(new Void[0]);
            QuestionDetailActivity.markSolved(activity);
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // 显示进度条
        activity.progressDialog.setMessage("设置中");
        activity.progressDialog.show();


    }

}
