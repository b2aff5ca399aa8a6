/*
 * Handles, on the looper it is given, the nickname update result posted as message 0. It keeps the
 * username and nickname it was built with so that it can return them to the caller on success.
 * Success needs a "success" value equal to "true", ignoring case. Then it toasts, sets RESULT_OK
 * with both values as intent extras, and finishes. Otherwise it shows the server's "msg" text, or
 * a generic error when the map is null.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class NickNameUpdateHandler extends Handler
{	
	final PersonNickNameActivity activity;
	private final String nickName;
	private final String username;

	NickNameUpdateHandler( PersonNickNameActivity activity , Looper looper , String username , String nickName  )
	{
		super(looper);
		this.activity = activity;
		this.username = username;
		this.nickName = nickName;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 0)
		{
			@SuppressWarnings("unchecked")
			Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
			if (resultMap != null)
			{
				// flag turns true only on a success response; a missing or non-true "success"
				// leads to the error toast below.
				boolean flag = false;
				// 判断更新是否成功
				if (resultMap.get("success") != null
						&& resultMap.get("success").toString()
								.equalsIgnoreCase("true"))
				{
					flag = true;
					ToastUtils.showToast(activity, "更新名字成功",
							Toast.LENGTH_LONG).show();
				}
				
				if (flag)
				{
					// return callback data
					Intent callbackIntent = new Intent();
					callbackIntent.putExtra("username", username);
					callbackIntent.putExtra("nickName", nickName);
					activity.setResult(Activity.RESULT_OK , callbackIntent);
					// finish current activity
					activity.finish();
				}
				else
				{
					// 有错误提示消息
					String errorMsg = resultMap.get("msg") == null ? ""
							: resultMap.get("msg").toString();
					ToastUtils.showToast(activity, "更新名字失败，服务器返回" + errorMsg,
							Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				// 服务器返回异常
				ToastUtils.showToast(activity, "更新名字失败，服务器返回异常",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
