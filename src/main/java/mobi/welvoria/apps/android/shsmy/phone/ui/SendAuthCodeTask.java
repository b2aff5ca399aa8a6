/*
 * Requests a verification code without blocking the UI thread. onPreExecute closes any open
 * progress dialog, creates one if the field is null, and shows a waiting message. doInBackground
 * calls RegistrationService with the mobile and ID numbers. onPostExecute closes the dialog and
 * toasts the service's result text when there is one.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.common.CommonRegInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.RegistrationService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SendAuthCodeTask extends AsyncTask {


    final RegisterActivity activity;

   SendAuthCodeTask(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Element 0 is the mobile number and element 1 the ID number, in the order
        // SendCodeClickListener builds them.
        String[] _params = (String[]) params;
        String mobile = _params[0];
        String idCard = _params[1];

        return RegistrationService.getInstance().getAuthCode(mobile, idCard);
    }

    @Override
    protected final void onPostExecute(Object _arg) {
        CommonRegInfo result = (CommonRegInfo) _arg;

        // Exceptions from dismiss, such as one from a null dialog, are swallowed so the result
        // toast still runs.
        try{
            activity.progressDialog.dismiss();
        } catch(Exception e){
        }

        if(result != null && result.getResult() != null){
            String toast = result.getResult() != null?result.getResult(): "";
            ToastUtils.showToast(activity, toast, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        try{
            activity.progressDialog.dismiss();
        } catch(Exception e){
        }
        if(activity.progressDialog == null){
            activity.progressDialog = new ProgressDialog(activity);
        }

        activity.progressDialog.setMessage("正在获取验证码, 请稍等...");
        activity.progressDialog.show();
    }
}
