/*
 * Turns the message codes posted by ShareActionListener and FollowActionListener into UI work on
 * CreditsActivity. Share and follow successes (1 and 2) start the point tasks, which dismiss the
 * progress dialog themselves. Cancel (6) and failures (3 and 4) dismiss it here, and failures also
 * show a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welvoria.mobile.base.core.util.ToastUtil;

final class CreditsHandler extends Handler
{
	final CreditsActivity activity;

	CreditsHandler(CreditsActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		// Codes not listed are ignored; case 4 is last, so having no break has no effect.
		switch (msg.what)
		{
		// 微博分享成功
		case 1:
			AddSharePointsTask addSharePointsTask = new AddSharePointsTask(this.activity);
			addSharePointsTask.execute();
			break;
		// 微博分享或关注取消
		case 6:
			this.activity.progressDialog.dismiss();
			break;
		// 微博分享失败
		case 3:
			this.activity.progressDialog.dismiss();
			ToastUtil.makeText(this.activity, "分享失败！", Toast.LENGTH_LONG).show();
			break;
		// 微博关注成功
		case 2:
			AddPointsTask mAddPointsTask = new AddPointsTask(this.activity);
			mAddPointsTask.execute();
			break;
		// 微博关注失败
		case 4:
			this.activity.progressDialog.dismiss();
			ToastUtil.makeText(this.activity, "关注失败！", Toast.LENGTH_LONG).show();
		}
	}
}
