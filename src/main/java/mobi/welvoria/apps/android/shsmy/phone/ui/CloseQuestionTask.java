/*
 * Closes the current question on the server in the background while a progress dialog is shown,
 * then toasts the service's reply. onPreExecute shows the dialog, doInBackground stores the reply
 * in result, and onPostExecute dismisses the dialog. Only when the reply equals the close-success
 * text does it grey the status bar and switch the icon and label to the closed state.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class CloseQuestionTask extends AsyncTask<Void, Void, Void> {

 // 执行结果
    String result;
    final QuestionDetailActivity activity;
    
    CloseQuestionTask(final QuestionDetailActivity activity){
        this.activity = activity;
    }
    
    @Override
    protected final Void doInBackground(final Void... params) {
        // 调用后台服务方法关闭当前问题
        final QuestionService service = QuestionService.getInstance();
        result = service.closeQuestion(String.valueOf(activity.question.getId()));
        return null;
    }

    @Override
    protected final void onPostExecute(final Void result) {
        super.onPostExecute(result);

        // 关闭进度条
        activity.progressDialog.dismiss();
        // 提示结果
        Toast.makeText(activity.getApplicationContext(), this.result,
                Toast.LENGTH_LONG).show();
        // The match is on exact text, so any other reply leaves the status bar unchanged.
        if (this.result.equals("问题关闭成功")) {
            activity.answerStatusBar.setBackgroundColor(activity.getResources().getColor(R.color.grey_5));
            activity.statusIcon.setBackgroundResource(R.drawable.icon_close_dark);
            activity.answerStatusText.setText("问题已关闭");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 显示进度条
        activity.progressDialog.setMessage("数据加载");
        activity.progressDialog.show();
    }
}
