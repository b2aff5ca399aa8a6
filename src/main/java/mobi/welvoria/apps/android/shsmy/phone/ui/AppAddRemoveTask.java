/*
 * Adds an app to the user's list on the store server or removes it from that list, driven by the
 * activity's buttonState string, then updates the activity's button, contains flag and result.
 * onPreExecute sets the progress message and shows the non-cancelable dialog. doInBackground calls
 * StoreClient or starts a download. onPostExecute dismisses the dialog and, on success, flips the
 * state between "1" and "2". The task reads and writes the activity's appInfo, buttonState,
 * progressDialog and addOrRemoveButton, so these must exist before execute is called.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.DownloadManagerUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class AppAddRemoveTask extends AsyncTask<Object, Object, Boolean> {
    private String appId;
    final ActivityAppContent activity;
    /**
     * Starts false, so any path that never assigns it (null appInfo, or state "3") is reported as
     * failure.
     */
    private Boolean result = false;

    public AppAddRemoveTask(ActivityAppContent activityAppContent, String appId) {
        this.activity = activityAppContent;
        this.appId = appId;
    }

    protected final Boolean doInBackground(Object ... arrobject) {
        if (this.activity.appInfo != null) {
            // State "1" removes: when the app is not contained there is nothing to remove, and the
            // call counts as success without a server request.
            if (this.activity.buttonState.equalsIgnoreCase("1")) {
                if (this.activity.appInfo.isContains()) {
                    this.result = StoreClient.getInstance().removeApp(this.appId);
                } else {
                    this.result = true;
                }
            } else if (this.activity.buttonState.equalsIgnoreCase("2")) {
                // State "2" adds, as the mirror of the remove path: an app that is already
                // contained is a success without a server call.
                if (this.activity.appInfo.isContains()) {
                    this.result = true;
                } else {
                    this.result = StoreClient.getInstance().addApp(this.appId);
                }
            } else if (this.activity.buttonState.equalsIgnoreCase("3")) {
                // State "3" only starts a download and leaves result false, so onPostExecute
                // matches no branch and just dismisses the dialog.
                DownloadManagerUtil.startDownload(this.activity, this.activity.appInfo.getUrl(), this.activity.appInfo.getName(), this.activity.appInfo.getPackagename());
            }
        }
        return this.result;
    }

    protected final void onPostExecute(Boolean bl) {
        this.activity.progressDialog.dismiss();
        if (bl) {
            if (this.activity.buttonState.equalsIgnoreCase("1")) {
                this.activity.addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_download);
                this.activity.addOrRemoveButton.setText("\u6dfb\u52a0\u81f3\u6211\u7684\u5e94\u7528");
                // Switching to "2" makes the next press run the add path, and the contains flag is
                // set to match.
                this.activity.buttonState = "2";
                ToastUtils.showToast(this.activity.getApplicationContext(), "\u79fb\u9664\u5e94\u7528\u6210\u529f", Toast.LENGTH_LONG).show();
                this.activity.appInfo.setContains(false);
            } else if (this.activity.buttonState.equalsIgnoreCase("2")) {
                this.activity.addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_remove);
                this.activity.addOrRemoveButton.setText("\u4ece\u6211\u7684\u5e94\u7528\u79fb\u9664");
                this.activity.buttonState = "1";
                ToastUtils.showToast(this.activity.getApplicationContext(), "\u6dfb\u52a0\u5e94\u7528\u6210\u529f", Toast.LENGTH_LONG).show();
                this.activity.appInfo.setContains(true);
            }
            // Every success puts "action"=true into the result with RESULT_OK, so the launching
            // activity can tell that the list changed.
            Intent intent = new Intent();
            intent.putExtra("action", true);
            this.activity.setResult(Activity.RESULT_OK, intent);
        } else if (this.activity.buttonState.equalsIgnoreCase("1")) {
            ToastUtils.showToast(this.activity.getApplicationContext(), "\u79fb\u9664\u5e94\u7528\u5931\u8d25", Toast.LENGTH_LONG).show();
            this.activity.appInfo.setContains(true);
        } else if (this.activity.buttonState.equalsIgnoreCase("2")) {
            ToastUtils.showToast(this.activity.getApplicationContext(), "\u6dfb\u52a0\u5e94\u7528\u5931\u8d25", Toast.LENGTH_LONG).show();
            this.activity.appInfo.setContains(false);
        }
    }

    protected final void onPreExecute() {
        if (this.activity.buttonState.equalsIgnoreCase("1")) {
            this.activity.progressDialog.setMessage("\u6b63\u5728\u79fb\u9664\u5e94\u7528");
        } else if (this.activity.buttonState.equalsIgnoreCase("2")) {
            this.activity.progressDialog.setMessage("\u6b63\u5728\u6dfb\u52a0\u5e94\u7528");
        }
        this.activity.progressDialog.setIndeterminate(false);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }
}
