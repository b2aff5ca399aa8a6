/*
 * Checks in the background whether an ID card is already in use by calling
 * AccountService.isIdcardUsed, and stores the result map in the activity's params. onPreExecute
 * shows the shared progress dialog. When the call reports success, onPostExecute hides the dialog
 * and either warns that another account holds the ID, offering to recover that account or re-enter
 * the details, or opens UserAuthMethodActivity with the name, the ID and two flags from the
 * response.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class RealnameVerifyTask extends AsyncTask<String, String, Object> {
	final NewUpgradeUserActivity owner;
	RealnameVerifyTask(NewUpgradeUserActivity owner ){
		this.owner =owner;
	}
	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(String... args) {
		String idCardNumber = args[0];
		String realName = args[1];
		
		owner.params = AccountService.getInstance().isIdcardUsed(idCardNumber, realName);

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
		
		// All four Boolean keys are unboxed before success is checked, so a non-empty map must
		// contain each of them.
		if (m != null && m.size() > 0) {
			boolean success = (Boolean) m.get("success");
			boolean exist = (Boolean) m.get("exist");
			boolean weixin = (Boolean)m.get("weixin");
			boolean group = (Boolean)m.get("group");
			
			if(success){
				if(exist){

					// Masks the username to its first two characters, four asterisks and its last
					// character, so "user1234" becomes "us****4"; the username needs at least two
					// characters.
					String username = (String) m.get("username");
					String message = "身份信息被占用!账号"
							+ username.substring(0, 2) + "****"
							+ username.substring(username.length() - 1)
							+ "已使用此身份证完成实名认证";
					
					new AlertDialog.Builder(owner).setMessage(message).setNegativeButton("找回账号", new FindUsernameDialogListener(this)).setPositiveButton("重新输入", new RestoreInputDialogListener(this)).create().show();

				} else {
					Intent intent = new Intent(owner, UserAuthMethodActivity.class);
					intent.putExtra("realname",owner.realName);
					intent.putExtra("idcard",owner.idCardNumber);
					intent.putExtra("weixin", weixin);
					intent.putExtra("group", group);
					// Request code 100 marks the return from the authentication-method screen.
					owner.startActivityForResult(intent, 100);  
				}
			}	
	}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Clears any dialog left by an earlier task; if the field is null on first use, the catch
		// absorbs the failure.
		try{
			owner.progressDialog.dismiss();
		}catch(Exception e){
		}
		
		if(owner.progressDialog==null){
			owner.progressDialog = new ProgressDialog(owner);
		}
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setMessage("正在查询账号信息, 请稍等...");
		owner.progressDialog.setIndeterminate(true);
		owner.progressDialog.show();
	}
}
