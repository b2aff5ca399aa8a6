/*
 * Sends the real-name application to AccountService off the UI thread and acts on the reply map.
 * onPreExecute shows a progress dialog. doInBackground calls validateCustomer and stores the map
 * in activity.params. onPostExecute closes the dialog, then either opens PersonInfoActivity and
 * finishes with RESULT_OK or shows the server's msg in a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import mobi.welvoria.apps.android.shsmy.phone.ui.PersonInfoActivity;

final class ApplyInfoSubmitTask extends AsyncTask {
	final UserAuthApplyInfoActivity activity;

	ApplyInfoSubmitTask(final UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		super();
		
		this.activity = userAuthApplyInfoActivity;
	}

	protected final Object doInBackground(Object... arg0) {
		// The cast holds because execute receives a String[] as its only varargs argument, which
		// Java passes as the array itself; indexes 0 to 3 are name, ID, username and image path.
		String[] array = (String[]) arg0;
		String realName = array[0];
		String idCard = array[1];
		String username = array[2];
		String imageUrl = array[3];
		activity.params = AccountService.getInstance().validateCustomer(realName, idCard, username, imageUrl);
		return activity.params;
	}

	protected final void onPostExecute(Object result) {
		Map map = (Map) result;
		super.onPostExecute(map);
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		// A null or empty reply ends here silently, with the dialog already closed.
		if (map == null || map.size() <= 0)
			return;

		if ((Boolean) map.get("success")) {
			Toast.makeText(activity, "提交认证资料成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, PersonInfoActivity.class);
			activity.startActivity(intent);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			Toast.makeText(activity, (String) map.get("msg"), Toast.LENGTH_SHORT).show();
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();

		// Dismisses any dialog from an earlier run; the empty catch absorbs the
		// NullPointerException raised when no dialog has been created yet.
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		// The dialog is created once per activity instance and reused by later submissions.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在认证, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}
}
