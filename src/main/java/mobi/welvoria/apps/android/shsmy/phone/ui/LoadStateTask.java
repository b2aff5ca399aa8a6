/*
 * Checks on a worker thread whether the user already follows, through UserService.isFollow(),
 * while CreditsActivity's loading dialog is shown. The follow image is then shown only when
 * following is not confirmed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

final class LoadStateTask extends AsyncTask
{
	boolean success = false;
	final CreditsActivity activity;

	LoadStateTask(CreditsActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		UserService.getInstance();
		this.success = UserService.isFollow();
		return null;
	}

	protected final void onPostExecute(Object result)
	{
		super.onPostExecute((Void)result);
		this.activity.progressDialog.dismiss();
		// Any false result shows the image, so the follow option stays available unless isFollow()
		// returned true.
		if (!this.success)
		{
			this.activity.sinaFollowImage.setVisibility(View.VISIBLE);
		}
		else
		{
			this.activity.sinaFollowImage.setVisibility(View.GONE);
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();

		this.activity.progressDialog.setMessage("加载中");
		this.activity.progressDialog.setIndeterminate(false);
		this.activity.progressDialog.setCancelable(false);
		this.activity.progressDialog.show();
	}
}
