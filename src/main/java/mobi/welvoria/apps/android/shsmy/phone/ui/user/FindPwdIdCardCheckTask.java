/*
 * Checks in the background that an ID card number belongs to a username. doInBackground calls
 * AccountService.validateIdCard, and the UI-thread hooks show and then dismiss the activity's
 * shared ProgressDialog. A matching pair opens ResetPwdActivity, while a mismatch or a service
 * failure shows a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class FindPwdIdCardCheckTask extends AsyncTask {
	final FindPwdIdCardInfoActivity activity;

	FindPwdIdCardCheckTask(FindPwdIdCardInfoActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		// Expects exactly two strings, the ID number first and the username second, as
		// FindPwdIdCardNextListener builds them.
		String[] pps = (String[]) params;
		String id = pps[0];
		String username = pps[1];
		AccountService service = AccountService.getInstance();
		// The map is also stored in the activity's idcodeMap, and this write happens on the
		// background thread.
		activity.idcodeMap = service.validateIdCard(id, username);
		return activity.idcodeMap;
	}

	// 在doInBackground()方法执行后被调用，运行于UI线程
	protected final void onPostExecute(Object result) {
		Map infoMap = (Map) result;
		super.onPostExecute(infoMap);
		try {
			activity.pd.dismiss();
		} catch (Exception e) {
		}
		// A null or empty map ends quietly with no toast, after the dialog has already been
		// closed.
		if (infoMap == null || infoMap.size() <= 0) {
			return;
		}
		boolean success = (Boolean) infoMap.get("success");
		if (success) {
			boolean isMatch = (Boolean) infoMap.get("match");
			if (isMatch) {
				Intent i = new Intent(activity, ResetPwdActivity.class);
				i.putExtra("username", activity.username);
				activity.startActivityForResult(i, 100);
			} else {
				Toast.makeText(activity, "身份证号与用户名不匹配，请重新输入！", Toast.LENGTH_LONG).show();
			}
		} else {
			String message = (String) infoMap.get("msg");
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
	}

	// 在doInBackground()方法执行前被调用，运行于UI线程
	protected final void onPreExecute() {
		super.onPreExecute();
		// Dismissing first closes a dialog left over from an earlier run. If pd is still null the
		// exception is swallowed, and a new dialog is created below.
		try {
			activity.pd.dismiss();
		} catch (Exception e) {
		}
		if (activity.pd == null) {
			activity.pd = new ProgressDialog(activity);
		}
		activity.pd.setCanceledOnTouchOutside(false);
		activity.pd.setMessage("正在校对用户名与身份证信息, 请稍等...");
		activity.pd.setIndeterminate(true);
		activity.pd.show();
	}
}
