/*
 * Calls PushRegistry.updateDeviceBinding off the main thread and announces the outcome as a
 * "BIND_SMY_TO_PUSH" broadcast carrying a boolean "success" extra and a string "result" extra. The
 * task must be executed with the user id first and the user name second.
 */
package mobi.welvoria.apps.android.shsmy.phone.push;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.YunPushBindInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.PushRegistry;

/**
 * Binds the push user id to the current user in the background and broadcasts the result.
 */
class MyPushMessageReceiver$BindUser extends AsyncTask<String, Void, YunPushBindInfo>
{
	final MyPushMessageReceiver receiver;
	private Context mContext;
	
	public MyPushMessageReceiver$BindUser(MyPushMessageReceiver receiver, Context context) {
		this.receiver = receiver;
		mContext = context;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() { 
		super.onPreExecute();
	}

	@Override
	protected YunPushBindInfo doInBackground(String... params)
	{
		// If fewer than two parameters are passed, this throws ArrayIndexOutOfBoundsException.
		String userId = params[0];
		String userName = params[1];
		PushRegistry.getInstance();
		return PushRegistry.updateDeviceBinding(userId, userName);
	}

	@Override
	protected void onPostExecute(YunPushBindInfo data)
	{
		if (data != null) 
		{
			Intent intent = new Intent("BIND_SMY_TO_PUSH");
			// Null fields fall back to false and an empty string, so receivers always get both
			// extras.
			Boolean success = data.getSuccess() != null ? data.getSuccess() : false;
			String result = data.getMessage() != null ? data.getMessage() : "";
			
			intent.putExtra("success", success);
			intent.putExtra("result", result);

			mContext.sendBroadcast(intent);
		}else{
			// A null response is reported as a failure with a fixed message.
			Intent intent = new Intent("BIND_SMY_TO_PUSH");
			intent.putExtra("success", Boolean.valueOf(false));
			intent.putExtra("result", "绑定云推送设备失败!");
			mContext.sendBroadcast(intent);
		}
	}

}
