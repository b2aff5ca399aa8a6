/*
 * Runs the follow-reward request off the UI thread for CreditsActivity. onPreExecute shows the
 * activity's shared progress dialog, and doInBackground stores the boolean from
 * UserService.follow() in success. onPostExecute dismisses the dialog, then either hides the
 * follow image with a success toast or shows a try-again toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.welvoria.mobile.base.core.util.ToastUtil;

import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

final class AddPointsTask extends AsyncTask
{
	/**
	 * Written on the worker thread in doInBackground and read on the UI thread in onPostExecute;
	 * stays false unless follow() returns true.
	 */
	boolean success = false;

	final CreditsActivity activity;

	AddPointsTask(CreditsActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		// The returned instance is not used; follow() is then called statically.
		UserService.getInstance();
		this.success = UserService.follow();

		return null;
	}

	protected final void onPostExecute(Object result)
	{
		super.onPostExecute((Void)result);

		this.activity.progressDialog.dismiss();

		if (this.success)
		{
			// GONE removes the follow entry from the layout once following has succeeded.
			this.activity.sinaFollowImage.setVisibility(View.GONE);
			ToastUtil.makeText(this.activity, "关注成功！", Toast.LENGTH_LONG).show();
		}
		else
		{
			ToastUtil.makeText(this.activity, "关注失败，请稍后再试！", Toast.LENGTH_LONG).show();
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();

		this.activity.progressDialog.setMessage("正在增加积分");
		this.activity.progressDialog.setIndeterminate(false);
		this.activity.progressDialog.setCancelable(false);
		this.activity.progressDialog.show();
	}
}
