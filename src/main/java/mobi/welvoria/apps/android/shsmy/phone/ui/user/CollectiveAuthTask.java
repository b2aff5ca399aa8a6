/*
 * Submits an activation code to AccountService on a background thread and handles the reply.
 * onPreExecute shows a progress dialog. doInBackground calls validateActiveCode and keeps the
 * result map in activity.params. onPostExecute closes the dialog. On success it shows a toast,
 * starts PersonInfoActivity and finishes with RESULT_OK; otherwise it shows the map's msg.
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

final class CollectiveAuthTask extends AsyncTask {
	final UserAuthByCollectiveActivity activity;

	CollectiveAuthTask(final UserAuthByCollectiveActivity userAuthByCollectiveActivity) {
		super();
		
		this.activity = userAuthByCollectiveActivity;
	}

	protected final Object doInBackground(Object... arg0) {
		// The String[] handed to execute arrives as the varargs array itself; indexes 0 to 4 are
		// code, username, mobile, ID and name.
		String[] array = (String[]) arg0;
		String activeCode = array[0];
		String username = array[1];
		String mobile = array[2];
		String idCard = array[3];
		String realName = array[4];
		activity.params = AccountService.getInstance().validateActiveCode(activeCode, username, mobile, idCard, realName);
		return activity.params;
	}

	protected final void onPostExecute(Object result) {
		Map map = (Map) result;
		super.onPostExecute(map);
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		// A null or empty map returns without any message.
		if (map == null || map.size() <= 0)
			return;

		if ((Boolean) map.get("success")) {
			Toast.makeText(activity, "实名认证成功", Toast.LENGTH_SHORT).show();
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

		// Closes a dialog from a previous run; when progressDialog is still null, the resulting
		// exception is caught and ignored.
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		// Reused on later runs, so only the first submission creates a dialog.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在认证, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}
}
