/*
 * Loads the user's points for SpreadActivity. onPreExecute shows the activity's progress dialog.
 * doInBackground stores UserService's getJifen value in the activity's titleText field.
 * onPostExecute closes the dialog and writes that value into creditsText.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

/**
 * shsmy: 加载积分
 */
final class SpreadLoadTask extends AsyncTask<Object, Integer, Object>{

	final SpreadActivity activity;
	boolean isSynced = false;

	SpreadLoadTask(SpreadActivity spreadactivity) {
		this.activity = spreadactivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The value is passed through the shared activity field, not through the task result,
		// which is always null.
		activity.titleText = UserService.getInstance().getJifen();
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Void)result);
		activity.progressDialog.dismiss();
		// A null value from the service is shown as "0".
		if(activity.titleText==null){
			activity.creditsText.setText("0");
		}
		else{
			activity.creditsText.setText(activity.titleText);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// progressDialog is used without a null check, so the activity must create it before
		// running this task.
		activity.progressDialog.setMessage("加载中");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
}
