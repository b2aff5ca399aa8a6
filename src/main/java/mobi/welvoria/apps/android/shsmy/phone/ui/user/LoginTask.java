/*
 * Performs the main login as an AsyncTask started by LoginButtonListener. onPreExecute shows the
 * progress dialog. doInBackground calls login, stores the UserInfo on the activity and registers
 * the device with XGPushManager. onPostExecute either toasts a failure or opens the next screen,
 * restarts the push service with a custom notification builder and finishes the activity. It
 * shares the activity's userInfo, progressDialog and autoLogin fields with LegacyLoginTask and
 * LoginResultReceiver.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Notification;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.tencent.android.tpush.XGPushManager;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.push.Utils;
import mobi.welvoria.apps.android.shsmy.phone.service.LoginService;
import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import mobi.welvoria.apps.android.shsmy.phone.ui.LocusSetActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoginTask extends AsyncTask {
	final LoginActivity activity;
	
	LoginTask(final LoginActivity a) {
		activity = a;
	}
	
    @Override
    protected Object doInBackground(Object... params) {
    	// Remains false when login returns null, and onPostExecute turns that into a failure
    	// toast.
    	Boolean result = false;
    	
    	// execute(String[]) makes that array the params array, so the cast holds; index 0 is the
    	// username and index 1 the password, as LoginButtonListener builds them.
    	String[] input = (String[]) params;
    	// 获取服务器端返回的用户信息
        activity.userInfo = AccountService.getInstance().login(input[0],input[1],activity.autoLogin);
        
        if(activity.userInfo != null){
        	activity.userInfo.setLastVersionName(activity.userInfo.getCurVersionName(activity));
        	// Push registration runs on this background thread and only for a non-null user,
        	// before the first-login step.
        	XGPushManager.registerPush(activity.getApplicationContext());
        	// A first login needs enableBasicApps to succeed: the server's success flag becomes
        	// the task's result, and updateFirstLoggedStatus runs only when it is true.
        	if(activity.userInfo.isFirstTimeLogged()){
        		Map<String, Object> result2 = LoginService.enableBasicApps(input[0]);
        		if(result2 != null){
        			boolean isSuccess = (boolean) result2.get("success");
    				if(isSuccess){
    					activity.userInfo.updateFirstLoggedStatus();
    				}
    				
    				result = isSuccess;
        		}else{
        			// A null reply from enableBasicApps still counts as a successful login, unlike
        			// a reply whose success is false.
        			result = true;
        		}
        	}else{
        		result = true;
        	}
        }

        return result;
    } 

    // post action after http request
    protected void onPostExecute(Object result) {
		// 关闭登录过程的提示框	
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		
		// doInBackground only returns a Boolean, so this cast always holds.
		if(!(Boolean)result){
			ToastUtils.showToast(activity, "登录失败，请确认网络连接正常，用户名或密码正确！", Toast.LENGTH_LONG).show();
		}else{
			// autoLogin, switched by RememberToggleListener, sends the user to LocusSetActivity;
			// otherwise MainActivity opens.
			Intent intent = null;
			// jump to different activity depending on auto login
			if (activity.autoLogin) {
				// jump to gestures
				intent = new Intent(activity, LocusSetActivity.class);
				activity.startActivity(intent);
			} else {
				// jump to main activity
				intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
			}
			
			// An exception from stopWork is ignored so that startWork below still runs.
			try {
				// stop before start
				com.baidu.android.pushservice.PushManager.stopWork(activity.getApplicationContext());
			} catch (Exception e) {
			}
			
			// start listen to push service
			com.baidu.android.pushservice.PushManager.startWork(activity.getApplicationContext(), 
					0, 
					Utils.getMetaValue(activity, "api_key"));
			
			// build customized notification
			final Resources resources = activity.getResources();  
			final String pkgName = activity.getPackageName(); 
			// Layout and view ids are looked up by name with getIdentifier, which yields 0 for a
			// name missing from this package.
			final CustomPushNotificationBuilder xingeBuilder = new CustomPushNotificationBuilder(
					activity.getApplicationContext(),  
					resources.getIdentifier("notification_custom_builder", "layout", pkgName),  
					resources.getIdentifier("notification_icon", "id", pkgName),   
					resources.getIdentifier("notification_title", "id", pkgName),  
					resources.getIdentifier("notification_text", "id", pkgName)); 
			
			xingeBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL); 
			// Sound and vibration are combined into one defaults mask, and the FLAG_AUTO_CANCEL
			// set above clears the notification when it is tapped.
			xingeBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE); 
			xingeBuilder.setStatusbarIcon(activity.getApplicationInfo().icon); 
			xingeBuilder.setLayoutDrawable(resources.getIdentifier("ic_launcher", "drawable", pkgName));

			// The builder is registered with the push library under id 1.
			PushManager.setNotificationBuilder(activity.getApplicationContext(), 1, xingeBuilder);
			
			// Finishing here keeps the login screen off the back stack behind the opened screen.
			activity.finish();
		}
    
    }

    
	// pre action before http request
    protected void onPreExecute() {
		// Dismisses a dialog left from an earlier attempt; on the first attempt progressDialog is
		// null and the exception is swallowed.
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		
		// One dialog per activity is created lazily and reused by later attempts.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setTitle("登录");
		activity.progressDialog.setMessage("正在登录, 请稍等...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
    }
}
