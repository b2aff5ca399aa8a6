/*
 * Deletes the current question on the server in the background while a progress dialog is shown,
 * then toasts the service's reply. doInBackground stores the reply in result, and onPostExecute
 * reads it on the UI thread. The detail activity is finished only when the reply equals the
 * delete-success text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class DeleteQuestionTask extends AsyncTask<Void, Void, Void> {
    String result;// 执行结果
    final QuestionDetailActivity activity;

    DeleteQuestionTask(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(final Void... params) {
        // 调用后台服务方法删除当前问题
        final QuestionService service = QuestionService.getInstance();
        result = service.deleteQuestion(String.valueOf(activity.question.getId()));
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
        // Any other reply keeps the detail screen open, so the user can try again.
        if (this.result.equals("问题删除成功")) {
            // 关闭当前活动窗口
            activity.finish();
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
