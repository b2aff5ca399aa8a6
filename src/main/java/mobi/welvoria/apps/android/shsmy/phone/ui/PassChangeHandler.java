/*
 * Processes the password change result posted as message 0. It always dismisses the progress
 * dialog first. It then toasts the server's "message" (empty if absent) and finishes the activity
 * only when "success" parses as true, so a failure leaves the form open for another try. A null
 * map gets a generic failure toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class PassChangeHandler extends Handler
{
	final PersonPassActivity activity;

	PassChangeHandler( PersonPassActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 0)
		{
			// 关闭进度条
			activity.progressDialog.dismiss();
			@SuppressWarnings("unchecked")
			Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
			if (resultMap != null)
			{
				String message = resultMap.get("message") == null ? ""
						: resultMap.get("message").toString();
				ToastUtils.showToast(activity, message,
						Toast.LENGTH_LONG).show();
				if (resultMap.get("success") != null
						&& Boolean.parseBoolean(resultMap.get("success")
								.toString()))
				{
					// 完成密码修改功能后，退出密码修改页面
					activity.finish();
				}
			}
			else
			{
				ToastUtils.showToast(activity, "密码修改不成功，网络连接不好或服务器出现异常了",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
