/*
 * Checks a security-question answer in the background through AccountService.validateQuestion,
 * showing the activity's shared ProgressDialog meanwhile. On success it goes on to
 * FindPwdIdCardInfoActivity when isReal is set, or straight to ResetPwdActivity when it is not. On
 * failure it shows a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class FindPwdQuestionCheckTask extends AsyncTask {
	final FindPwdByQuestionActivity activity;

	FindPwdQuestionCheckTask(FindPwdByQuestionActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		// Index 0 is the username and index 1 is the answer, which is the reverse of the order
		// FindPwdIdCardCheckTask expects.
		String[] pps = (String[]) params;
		String username = pps[0];
		String answer = pps[1];
		AccountService service = AccountService.getInstance();
		return service.validateQuestion(username, answer);
	}

	// 在doInBackground()方法执行后被调用，运行于UI线程
	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		super.onPostExecute(success);
		try {
			activity.pd.dismiss();
		} catch (Exception e) {
		}
		// The Boolean is unboxed here, so validateQuestion must return a non-null value.
		if (success) {
			if (activity.isReal) {
				Intent i = new Intent(activity, FindPwdIdCardInfoActivity.class);
				i.putExtra("username", activity.username);
				activity.startActivityForResult(i, 100);
			} else {
				Intent i = new Intent(activity, ResetPwdActivity.class);
				i.putExtra("username", activity.username);
				// Request codes 100 and 200 tell the activity which of the two screens has
				// returned.
				activity.startActivityForResult(i, 200);
			}
		} else {
			Toast.makeText(activity, "密保问题与答案不匹配，请重新输入！", Toast.LENGTH_LONG).show();
		}
	}

	// 在doInBackground()方法执行前被调用，运行于UI线程
	protected final void onPreExecute() {
		super.onPreExecute();
		// Closes any dialog left from an earlier run. While pd is still null the exception is
		// swallowed, and the dialog is then created below.
		try {
			activity.pd.dismiss();
		} catch (Exception e) {
		}
		if (activity.pd == null) {
			activity.pd = new ProgressDialog(activity);
		}
		activity.pd.setCanceledOnTouchOutside(false);
		activity.pd.setMessage("正在验证密保答案, 请稍等...");
		activity.pd.setIndeterminate(true);
		activity.pd.show();
	}
}
