/*
 * Runs mailbox registration off the main thread. onPreExecute shows the activity's shared progress
 * dialog. doInBackground calls AccountService.registerSmmail with the mailbox name and username
 * and stores the returned map in the activity's params. onPostExecute hides the dialog; on success
 * it shows a toast, sets RESULT_OK and finishes the activity, and on failure it shows an alert
 * whose button only closes it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class OpenMailboxTask extends AsyncTask<String, String, Object> {
	final OpenUserMailboxActivity owner;
	OpenMailboxTask(OpenUserMailboxActivity owner) {
		this.owner =owner;
	}
	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(String... args) {
		String mailboxName = args[0];
		String username = args[1];
		owner.params = AccountService.getInstance().registerSmmail(mailboxName,
				username);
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
		
		// A null or empty map shows no message; the user sees only the dialog close.
		if (m != null && m.size() > 0) {
			// The map must hold a Boolean under "success"; if the key is missing, unboxing throws
			// a NullPointerException.
			boolean success = (Boolean) m.get("success");
			if (success) {
				Toast.makeText(owner, "邮箱开通成功", Toast.LENGTH_SHORT).show();
				owner.setResult(Activity.RESULT_OK);
				owner.finish();
			} else {
				new AlertDialog.Builder(owner).setMessage("该邮箱地址已被注册!")
				.setPositiveButton("确定", new DismissDialogOnClickListener(this)).create()
						.show();
			}
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		
		// Dismissing first clears any dialog left showing, and the catch absorbs the failure when
		// the field is still null on first use.
		try{
			owner.progressDialog.dismiss();
		}catch(Exception e){
		}
		
		// Once created, the same dialog object is reused by later tasks.
		if(owner.progressDialog==null){
			owner.progressDialog = new ProgressDialog(owner);
		}
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setMessage("正在开通邮箱, 请稍等...");
		owner.progressDialog.setIndeterminate(true);
		owner.progressDialog.show();
	}

}
