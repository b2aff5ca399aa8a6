/*
 * Runs one registration request off the UI thread. onPreExecute shows the activity's progress
 * dialog, reusing it if it exists. doInBackground keeps the username and password from the
 * RegSubmitInfo and calls RegistrationService. onPostExecute closes the dialog and acts on the
 * CommonRegInfo. On success it hands the credentials back to the caller and finishes; on failure
 * it shows either an already-registered dialog or the server's message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.RegSubmitInfo;
import mobi.welvoria.adapter.android.shsmy.po.common.CommonRegInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.RegistrationService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 用户注册任务
 */
final class RegisterTask extends AsyncTask<Object,Void,Object>{

	/**
	 * Written in doInBackground on the worker thread and read in onPostExecute, which AsyncTask
	 * runs later on the UI thread.
	 */
	private String username = null;
	private String password = null;

	final RegisterActivity activity;

	RegisterTask(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The first execute argument must be a RegSubmitInfo; anything else throws
		// ClassCastException.
		RegSubmitInfo regInfo = (RegSubmitInfo)params[0];
		username = regInfo.getUsername();
		password = regInfo.getPassword();
		return RegistrationService.getInstance().register(regInfo);
	}

	@Override
	protected void onPostExecute(Object result) {
		CommonRegInfo regData = (CommonRegInfo)result;
		try{
			// Errors from dismiss are swallowed, including a null dialog.
			activity.progressDialog.dismiss();
		}
		catch(Exception e){}
		
		// A null result only closes the dialog; no toast or result is set.
		if(null!=regData){
			String msg = "";
			if(regData.getResult()!=null){
				msg = regData.getResult();
			}
			boolean regSuccess = regData.getSuccess();
			if(regSuccess){
				Intent it = new Intent();
				it.putExtra("username", username);
				it.putExtra("password", password);
				activity.setResult(Activity.RESULT_OK, it);
				activity.finish();
				// The toast uses the activity after finish, which is why it still shows once the
				// screen closes.
				ToastUtils.showToast(activity, msg, Toast.LENGTH_LONG).show();
			}else{
				boolean ifReged = false;
				// Only the exact string "1" counts as already registered. Null or any other value
				// falls through to the plain toast.
				if(regData.getReged()!=null && regData.getReged().equals("1")){
					ifReged=true;
				}
				if(ifReged){
					new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("当前身份证号码已经注册过")
					.setPositiveButton("找回密码", new RegisterRecoverPasswordListener(this))
					.setNegativeButton("取消", new RegisterReenterIdListener(this))
					.create()
					.show();
				}else{
					ToastUtils.showToast(activity, msg, Toast.LENGTH_LONG).show();
				}
				// Failure also sets RESULT_OK, but without the username and password extras that
				// success attaches.
				activity.setResult(Activity.RESULT_OK, null);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		// A dialog still showing from an earlier run is closed first, with any exception ignored.
		// A new dialog is made only when the field is null.
		try{
			activity.progressDialog.dismiss();
		}
		catch(Exception e){
		}
		if(activity.progressDialog==null){
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setMessage("正在提交用户注册信息, 请稍等...");
		activity.progressDialog.show();
	}

}
