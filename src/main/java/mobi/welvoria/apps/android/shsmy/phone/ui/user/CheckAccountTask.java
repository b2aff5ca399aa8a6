/*
 * Checks off the UI thread whether an account exists, then either opens the password-recovery
 * method screen or shows a toast. onPreExecute shows the activity's shared progress dialog, and
 * doInBackground calls AccountService and also stores the map in activity.resultMap. onPostExecute
 * closes the dialog and branches on the map's "exist" flag. activity.username is read after the
 * lookup, so NextStepListener sets it before calling execute.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import java.io.Serializable;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class CheckAccountTask extends AsyncTask<String, Integer, Map<String, Object>> {

	final ForgetPwdActivity activity;
	
	CheckAccountTask(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
    protected Map<String, Object> doInBackground(String... params) {
		String username = params[0];
		activity.resultMap = AccountService.getInstance().checkAccountExist(username);
		return activity.resultMap;
	}
		
	@Override
	protected void onPostExecute(Map<String, Object> result) {
		super.onPostExecute(result);
		
		try {
			activity.progressDialog.dismiss();
		} catch(Exception e) { }
		// A null or empty map does nothing beyond closing the dialog. When the account exists, the
		// whole map travels on as the "data" extra next to the username.
		if (result != null && result.size() > 0) {
			boolean exist = (Boolean)result.get("exist");
			if (exist) {
				// 跳转到找回方式页面
				Intent findPwdMethodUI = new Intent(activity, FindPwdMethodActivity.class);
				Bundle pwdbundle = new Bundle();
				pwdbundle.putSerializable("data", (Serializable) result);
				pwdbundle.putString("username", activity.username);
				findPwdMethodUI.putExtras(pwdbundle);
				activity.startActivityForResult(findPwdMethodUI, 100);
			} else {
				Toast.makeText(activity, "此账号不存在", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		try {
			// Dismissing first closes any dialog left open by an earlier task. While the field is
			// still null this call throws, and the catch swallows that.
			activity.progressDialog.dismiss();
		} catch(Exception e) { }
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setCanceledOnTouchOutside(false);
		// 提示
		activity.progressDialog.setMessage("正在检查账号信息, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}
}
