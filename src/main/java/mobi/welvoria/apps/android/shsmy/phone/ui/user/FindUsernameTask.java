/*
 * Looks up an account from a real name and ID card number off the UI thread, then routes the user
 * by the outcome. onPreExecute shows the activity's shared progress dialog. doInBackground calls
 * AccountService and keeps the map in activity.result. onPostExecute reads the "success", "msg"
 * and "bindMobile" flags. A failed lookup shows the message. A bound phone gets a dialog whose
 * buttons are handled by DirectLoginClickListener and ChangePhoneClickListener, and without a
 * bound phone the username goes straight to FindVagueUsernameActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class FindUsernameTask extends AsyncTask<String, Integer, Map<String, Object>> {
	
	final FindUsernameActivity activity;
	
	FindUsernameTask(FindUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Map<String, Object> doInBackground(String... params) {
		// Parameter order matches SearchClickListener's array: name first, ID card second.
		String realName = params[0];
		String idCard = params[1];
		activity.result = AccountService.getInstance().recoverAccount(realName, idCard);
		return activity.result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Map<String, Object> result) {
		super.onPostExecute(result);
		
		try {
			activity.progressDialog.dismiss();
		} catch(Exception e) { }
		// A null or empty map only closes the dialog.
		if (result != null && result.size() > 0) {
			boolean success = (Boolean)result.get("success");
			String msg = (String)result.get("msg");
			boolean bindmobile = (Boolean)result.get("bindMobile");
			
			if (success) {
				if (bindmobile) {
					String content = "";
					String phone = (String)result.get("mobile");
					// The masked number keeps the first three characters and everything from index
					// 7 on. For example, "AAABBBBCCCC" becomes "AAA****CCCC".
					content = "您的账号已绑定手机号" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()) + ",可直接使用手机号码进行登录";
					
					// The negative button carries direct login, and the positive button leads to
					// the vague-username screen with the same result map.
					new AlertDialog.Builder(activity).setMessage(content)
							.setNegativeButton("直接登录", new DirectLoginClickListener(this))
							.setPositiveButton("手机号已换", new ChangePhoneClickListener(this, result)).create().show();
				} else {
					Intent findVagueUI = new Intent(activity, FindVagueUsernameActivity.class);
					findVagueUI.putExtra("username", (String)result.get("username"));
					activity.startActivityForResult(findVagueUI, 100);
				}
			} else {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		try {
			activity.progressDialog.dismiss();
		} catch(Exception e) { }
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setCanceledOnTouchOutside(false);
		// 提示
		activity.progressDialog.setMessage("正在查询账号信息, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}
}
