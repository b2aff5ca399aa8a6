/*
 * Reports a completed share through UserService.share() on a worker thread, then dismisses
 * CreditsActivity's progress dialog on the UI thread and toasts success or failure. onPreExecute
 * does not show the dialog itself; onPostExecute still dismisses it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.welvoria.mobile.base.core.util.ToastUtil;

import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

final class AddSharePointsTask extends AsyncTask
{
	/**
	 * Set from share()'s result in the background step and read in onPostExecute; false unless
	 * share() returns true.
	 */
	boolean success = false;
	final CreditsActivity activity;

	AddSharePointsTask(CreditsActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		UserService.getInstance();
		this.success = UserService.share();

		return null;
	}

	protected final void onPostExecute(Object result)
	{
		super.onPostExecute((Void)result);
		this.activity.progressDialog.dismiss();
		if (this.success)
		{
			ToastUtil.makeText(this.activity, "分享成功！", Toast.LENGTH_LONG).show();
		}
		else
		{
			ToastUtil.makeText(this.activity, "添加积分失败，请稍后再试！", Toast.LENGTH_LONG).show();
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
	}
}
