/*
 * Runs a real-name check as a raw AsyncTask. onPreExecute shows a progress dialog, doInBackground
 * sends five strings to validateSeq, and onPostExecute closes the dialog and acts on the returned
 * map, which is also kept in the activity's params field. On success it opens PersonInfoActivity,
 * sets RESULT_OK and finishes; otherwise it shows the server message.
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

/**
 * 实名认证查询任务
 */
final class RealNameAuthTask extends AsyncTask {
	final UserAuthByRunningNoActivity activity;

	RealNameAuthTask(UserAuthByRunningNoActivity outer) { activity = outer;}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Map doInBackground(Object... params) {
		// Params must be passed in the order username, customer name, cretNo, cardNo, cardPsd.
		String[] parameters = (String[]) params;
		String username = parameters[0];
		String custName = parameters[1];
		String cretNo = parameters[2];
		String cardNo = parameters[3];
		String cardPsd = parameters[4];		

		activity.params = AccountService.getInstance().validateSeq(username, custName, cretNo, cardNo, cardPsd);
		return activity.params;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object ret) {
		Map result = (Map) ret;
		super.onPostExecute(result);
		// Any exception from dismissing, such as one from a null dialog, is ignored, so the result
		// is still handled.
		try {
			activity.progressDialog.dismiss();
		}
		catch (Exception ex) {}
		// A null or empty map ends the task with the dialog closed and no message shown.
		if(result!=null&& result.size()>0){			
			// success is read as a Boolean, not compared as a string as the bind handlers do.
			if((Boolean)result.get("success")){
				Toast.makeText(activity, "实名认证成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity,PersonInfoActivity.class);		
				activity.startActivity(intent);
				
				activity.setResult(Activity.RESULT_OK);
				activity.finish();			
			}else{		
				Toast.makeText(activity, (String)result.get("msg"), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Dismisses any dialog left from an earlier run before reusing it.
		try {
			activity.progressDialog.dismiss();
		}
		catch (Exception ex) {}
		if(activity.progressDialog == null)
			activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);		
		activity.progressDialog.setMessage("正在认证, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}	
}
