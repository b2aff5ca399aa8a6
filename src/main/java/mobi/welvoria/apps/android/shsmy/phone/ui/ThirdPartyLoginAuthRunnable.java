package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

/**
 * Worker-thread step that runs after ThirdPartyLoginTask signs in. It posts the authorize request
 * and branches on the JSON reply. Success with a non-empty access_token starts the caller's
 * component from the activity's extras. Failure with authorize true opens AuthorizationActivity
 * with the reply, extras and saved username. Failure with authorize false toasts msg and
 * relaunches the caller's app. It differs from the call-screen version by also passing the full
 * reply and the username.
 */
final class ThirdPartyLoginAuthRunnable implements Runnable{
	
	/**
	 * Parameter map built by ThirdPartyLoginTask.onPostExecute, sent as is.
	 */
	private final Map params;
	/**
	 * Gives access to the login activity's extras, savedUsername and UI-thread helpers.
	 */
	final ThirdPartyLoginTask task;
	
	ThirdPartyLoginAuthRunnable(ThirdPartyLoginTask thirdparyloginTask, Map map){
		this.task = thirdparyloginTask;
		this.params = map;
	}

	@Override
	public void run() {
		// A null reply, whatever the cause, ends with an authentication-failed toast posted to the
		// UI thread.
		String resultData = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/cop/authorize", params);
		if(resultData==null){
			// runs on a worker thread, toasts must go to the UI thread
			task.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(task.activity, "认证失败", Toast.LENGTH_LONG).show();
				}
			});
		}
		else{
			JSONObject jb;
			try {
				jb = new JSONObject(resultData);
				// Replies without success, or success without a non-empty access_token, do
				// nothing, and the login screen stays open.
				if(jb.has("success")&&!jb.getString("success").equals(null)){
					//成功
					if(jb.getBoolean("success")){
						//成功的json格式为：{"user":{...},"access_token":"...","expires_in":...}
						//如果access_token存在并且该值不为空，就调用第三方的包名和类名
						if(jb.has("access_token")&&!jb.getString("access_token").equals(null)
								&&!"".equals(jb.getString("access_token"))){
							JSONObject returnJson = new JSONObject();
							returnJson.put("access_token", jb.getString("access_token"));
							// getString turns the user value into text, so an object here is
							// forwarded as a JSON string.
							returnJson.put("user", jb.getString("user"));
							returnJson.put("expires_in", jb.getString("expires_in"));
							returnJson.put("success", true);
							String data = returnJson.toString();
							Intent intent = new Intent();
							// extras must carry packageName and className of the calling app's
							// component.
							intent.setClassName(task.activity.extras.getString("packageName"), task.activity.extras.getString("className"));
							intent.putExtra("data", data);
							// resultInfo carries the whole server reply, while data carries only
							// the four chosen fields.
							intent.putExtra("resultInfo", resultData);
							task.activity.startActivity(intent);
							task.activity.finish();
						}
					}
					//失败
					else{
						if(!jb.getBoolean("success")){
							if(jb.has("authorize")&&jb.getBoolean("authorize")){
								//转跳到授权界面
								Intent tokenIntent = new Intent(task.activity, AuthorizationActivity.class);
								tokenIntent.putExtra("resultData", resultData);
								tokenIntent.putExtras(task.activity.extras);
								// savedUsername was filled by ThirdPartyLoginClickListener before
								// the login task ran.
								tokenIntent.putExtra("username", task.activity.savedUsername);
								task.activity.startActivity(tokenIntent);
								task.activity.finish();
							}
							else if(jb.has("authorize")&&!jb.getBoolean("authorize")){
								// Copied into a final local so the UI-thread runnable can capture
								// it.
								final String msg = jb.getString("msg");
								task.activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(task.activity, msg, Toast.LENGTH_LONG).show();
									}
								});
								//返回第三方app
								Intent intent = task.activity.getPackageManager().getLaunchIntentForPackage(task.activity.extras.getString("packageName"));
								task.activity.startActivity(intent);
								task.activity.finish();
							}
						}
					}
				}
			} catch (JSONException e) {
				// JSON errors are only printed, with no message for the user.
				e.printStackTrace();
			}
		}
	}
}
