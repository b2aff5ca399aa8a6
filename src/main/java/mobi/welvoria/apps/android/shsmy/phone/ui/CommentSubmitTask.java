/*
 * Submits a review (title, content and score) for an app, and on success refreshes the comments
 * and the score. onPreExecute checks the three fields in that order and either toasts about the
 * first empty one or shows the progress dialog. doInBackground repeats the same checks, so an
 * incomplete review never reaches StoreClient.addReview. onPostExecute reads "success" and
 * "message" from the returned map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class CommentSubmitTask extends AsyncTask<Void, Void, Map<String, Object>> {
    private String appId;
    private String content;
    private String score;
    private String title;
    final ActivityAppContent activity;
    private Map<String, Object> cachedResult = new LinkedHashMap<String, Object>();

    public CommentSubmitTask(ActivityAppContent content, String commentText, String appId, String score, String title) {
        this.activity = content;
        this.appId = appId;
        this.content = commentText;
        this.score = score;
        this.title = title;
    }

    protected final Map<String, Object> doInBackground(Void ... arrvoid) {
        // trim makes whitespace count as empty: a title of "   " has trimmed length 0, so the task
        // returns null and onPostExecute does nothing beyond dismissing the dialog.
        if (this.title.trim().length() == 0) return null;
        if (this.content.trim().length() == 0) {
            return null;
        }
        if (this.score.trim().length() == 0) {
            return null;
        }
        this.cachedResult = StoreClient.getInstance().addReview(this.appId, this.title, this.content, this.score);
        return this.cachedResult;
    }

    protected final void onPostExecute(Map<String, Object> map) {
        // When validation failed the dialog was never shown; the guard here only protects against
        // a null dialog.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        if (map != null) {
            Boolean bl = (Boolean)map.get("success");
            if (!bl) {
                ToastUtils.showToast(this.activity, "\u8bc4\u8bba\u63d0\u4ea4\u5931\u8d25\n\u5931\u8d25\u4fe1\u606f\u4e3a:" + map.get("message"), Toast.LENGTH_LONG).show();
            } else {
                // On success the review dialog closes, paging resets to 1, and two tasks are
                // started here: one reloads the comment list and one refreshes the score.
                this.activity.shareDialog.dismiss();
                this.activity.pageNumber = 1;
                new CommentsTask(this.activity, this.appId, String.valueOf(this.activity.pageNumber)).execute(new Void[0]);
                new CommentScoreTask(this.activity, this.appId).execute(new Void[0]);
            }
        }
    }

    protected final void onPreExecute() {
        if (this.title.trim().length() == 0) {
            ToastUtils.showToast(this.activity, "\u8bf7\u9009\u62e9\u8bc4\u8bba\u6807\u9898", Toast.LENGTH_LONG).show();
        } else if (this.content.trim().length() == 0) {
            ToastUtils.showToast(this.activity, "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9", Toast.LENGTH_LONG).show();
        } else if (this.score.trim().length() == 0) {
            ToastUtils.showToast(this.activity, "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5206\u6570", Toast.LENGTH_LONG).show();
        } else {
            this.activity.progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u8bc4\u8bba\u4fe1\u606f");
            this.activity.progressDialog.setIndeterminate(false);
            this.activity.progressDialog.setCancelable(false);
            this.activity.progressDialog.show();
        }
    }
}
