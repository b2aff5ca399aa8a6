/*
 * Resets the password in the background through AccountService.resetPassword and stores the
 * response map in the activity's params. onPreExecute shows the reused progress dialog.
 * onPostExecute hides it, then either returns RESULT_OK with the username as an extra and finishes
 * the activity, or shows a toast with the response's msg text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

 final class ResetPwdTask extends AsyncTask<String, String, Object> {
	final ResetPwdActivity owner;
	ResetPwdTask(ResetPwdActivity owner) {
		this.owner =owner;
	}
	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(String... args) {
		String newPassword = args[0];
		String username = args[1];
		
		owner.params = AccountService.getInstance().resetPassword(newPassword, username);
		return owner.params;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onPostExecute(Object result) {
		Map<String, Object> m = (Map<String, Object>) result;
		super.onPostExecute(m);
		
		try{
			owner.progressDialog.dismiss();
		}catch(Exception e){
		}
		
		// A null or empty response changes nothing on screen except that the dialog closes.
		if (m != null && m.size() > 0) {
			boolean success = (Boolean) m.get("success");
			String msg = (String) m.get("msg");

			if (success) {
				Intent intent = new Intent();
				// The caller reads the account that was reset from the "username" extra.
				intent.putExtra("username", owner.username);
				owner.setResult(Activity.RESULT_OK,intent);
				owner.finish();
			} else {
				Toast.makeText(owner, msg, Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The dismiss call is wrapped so that a null dialog on the first run is ignored.
		try{
			owner.progressDialog.dismiss();
		}catch(Exception e){
		}
		
		if(owner.progressDialog==null){
			owner.progressDialog = new ProgressDialog(owner);
		}
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setMessage("正在重置密码, 请稍等...");
		owner.progressDialog.setIndeterminate(true);
		owner.progressDialog.show();
	}
}
