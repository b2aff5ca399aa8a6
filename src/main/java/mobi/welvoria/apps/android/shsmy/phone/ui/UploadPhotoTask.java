/*
 * Submits the saved user's identity data with the ID photo through RegistrationService, under a
 * progress dialog owned by UpgradeUserActivity. doInBackground reloads the stored UserInfo.
 * onPostExecute closes the dialog and shows the server's result text. Only on explicit success
 * does it return RESULT_OK and finish the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.common.CommonRegInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.RegistrationService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class UploadPhotoTask extends AsyncTask<String, Void, Object> {
    protected final Object doInBackground(String[] path) {
        UserInfo userInfo = new UserInfo();
        userInfo.resume();
        RegistrationService service = RegistrationService.getInstance();
        // Username, ID card number and name come from the stored user record; only the photo path
        // comes from the caller.
        return service.realNameAuth(userInfo.getUsername(), userInfo.getIdcard(), userInfo.getName(), path[0]);
    }

    protected final void onPostExecute(Object obj) {
        CommonRegInfo info = (CommonRegInfo) obj;
        // Wrapped in try so a failing dismiss does not stop the result handling.
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (info != null) {
            String resultstr = "";
            // A null result text is shown as an empty toast.
            if (info.getResult() != null) resultstr = info.getResult();
            ToastUtils.showToast(this.activity, resultstr, Toast.LENGTH_LONG).show();
            // The null check keeps a null Boolean from being unboxed. A null or false result
            // leaves the activity open, and a null info shows no toast at all.
            if (info.getSuccess() != null && info.getSuccess()) {
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }
        }
    }

    protected final void onPreExecute() {
        try {
            // Any earlier dialog is closed before it is reused. The try absorbs the case where
            // none exists yet, and the next line then creates one.
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (this.activity.progressDialog == null) this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("正在提交用户升级信息, 请稍等...");
        this.activity.progressDialog.show();
    }

    UploadPhotoTask(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    final UpgradeUserActivity activity;
}
