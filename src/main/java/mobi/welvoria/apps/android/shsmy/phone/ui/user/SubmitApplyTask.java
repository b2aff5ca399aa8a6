/*
 * Submits the applicant's profile in the background. onPreExecute shows an indeterminate progress
 * dialog, and doInBackground calls AccountService.addCustomerProfile and stores the reply in the
 * activity's tempUser. onPostExecute closes the dialog and either opens the result screen or
 * toasts the server's message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class SubmitApplyTask extends AsyncTask<String, Void, Map<String, Object>> {
    final ApplyInfoActivity activity;

    SubmitApplyTask(ApplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Map<String, Object> doInBackground(String... params) {
        // Arguments must come in this order: login name, name, age, QQ, email, mobile; fewer than
        // six throws ArrayIndexOutOfBoundsException.
        String loginName = (String) params[0];
        String name = (String) params[1];
        String age = (String) params[2];
        String qq = (String) params[3];
        String email = (String) params[4];
        String mobileNumber = (String) params[5];
        System.out.println("arg1=" + name + "arg2=" + age + "arg3=" + qq + "arg4="
                + email + "arg5=" + mobileNumber + "arg0=" + loginName);
        activity.tempUser = AccountService.getInstance().addCustomerProfile(
                loginName, name, age, qq, email, mobileNumber);
        return activity.tempUser;
    }

    @Override
    protected final void onPostExecute(Map<String, Object> result) {
        super.onPostExecute(result);
        try {
            activity.pd.dismiss();
        } catch (Exception e) {
        }
        // tempUser and result are the same map, set in doInBackground; a null or empty reply ends
        // here with only the dialog closed.
        if (activity.tempUser != null && activity.tempUser.size() > 0) {
            if ((Boolean) result.get("success")) {
                Intent intent = new Intent(activity,
                        FindPwdByPersonResultActivity.class);
                activity.startActivityForResult(intent, 200);
            } else {
                Toast.makeText(activity, (String) result.get("msg"),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Dismissing first closes a dialog left over from an earlier run; while pd is still null
        // the exception is swallowed and a new dialog is created below.
        try {
            activity.pd.dismiss();
        } catch (Exception e) {
        }

        if (activity.pd == null) {
            activity.pd = new ProgressDialog(activity);
        }
        activity.pd.setCanceledOnTouchOutside(false);
        activity.pd
                .setMessage("\u6b63\u5728\u63D0\u4EA4\u7533\u8BF7\u4FE1\u606F, \u8BF7\u7A0D\u7B49...");
        activity.pd.setIndeterminate(true);
        activity.pd.show();
    }
}
