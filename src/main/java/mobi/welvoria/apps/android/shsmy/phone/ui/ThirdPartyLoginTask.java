/*
 * Signs the user in and then starts third-party authorization. doInBackground calls
 * LoginService.login and, on a first login, enables the basic apps and clears the first-login
 * status once that succeeds. onPostExecute toasts on failure. Otherwise it builds client_id,
 * response_type, redirect_uri, scope and user_name from the activity's extras and saved username,
 * and runs a ThirdPartyLoginAuthRunnable on a new thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.LoginService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 登录
 */
final class ThirdPartyLoginTask extends AsyncTask<Object,Void,Object> {

	final ThirdPartyLoginActivity activity;

	ThirdPartyLoginTask(ThirdPartyLoginActivity thirdpartyloginactivity) {
		this.activity = thirdpartyloginactivity;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		boolean result = true;
		String username = (String)params[0];
		String password = (String)params[1];
		//登录
		UserInfo userInfo = LoginService.getInstance().login(username, password, false);
		if(null!=userInfo){
			// Stores the current version name as the last one on each successful login.
			userInfo.setLastVersionName(userInfo.getCurVersionName(activity));
			if(userInfo.isFirstTimeLogged()){
				Map<String, Object> status = LoginService.getInstance().enableBasicApps(username);
				if(status!=null){
					// result takes the returned success flag. A null status map leaves result
					// true, so the login still counts as successful.
					result = (Boolean)status.get("success");
					if(result){
						//开启默认app成功
						userInfo.updateFirstLoggedStatus();
					}
				}
			}
		}
		else{
			result = false;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object loginResult) {
		boolean loginSucc = ((Boolean)loginResult);
		try{
			activity.progressDialog.dismiss();
		}
		catch(Exception e){
		}
		if(!loginSucc){
			ToastUtils.showToast(activity, "登录失败，请确认网络连接正常，用户名或密码正确！", Toast.LENGTH_LONG).show();
		}
		else{
			// LinkedHashMap keeps the parameters in insertion order.
			Map param = new LinkedHashMap();
			param.put("client_id",activity.extras.getString("client_id"));
			param.put("response_type",activity.extras.getString("response_type"));
			param.put("redirect_uri",activity.extras.getString("redirect_uri"));
			param.put("scope", activity.extras.getString("scope"));
			param.put("user_name", activity.savedUsername);
			// The authorize call runs on its own thread because onPostExecute runs on the UI
			// thread.
			new Thread(new ThirdPartyLoginAuthRunnable(this,param)).start();
		}
	}

	@Override
	protected void onPreExecute() {
		// Closes a dialog left from an earlier run, ignoring errors, and creates one only if the
		// field is null.
		try{
			activity.progressDialog.dismiss();
		}
		catch(Exception e){
		}
		if(activity.progressDialog==null){
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setCanceledOnTouchOutside(false);  
		activity.progressDialog.setTitle("登录");
		activity.progressDialog.setMessage("正在登录, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}

}
