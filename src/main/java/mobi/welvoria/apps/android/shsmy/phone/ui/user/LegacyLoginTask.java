/*
 * Performs the account login as an AsyncTask. onPreExecute shows a progress dialog, and
 * doInBackground calls platformLogin and stores the returned UserInfo on the activity.
 * onPostExecute closes the dialog and either shows a failure toast or opens the next screen,
 * restarts the push service with a custom notification layout and finishes the activity. The
 * activity's userInfo, progressDialog and autoLogin fields are state shared across these steps.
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

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.push.Utils;
import mobi.welvoria.apps.android.shsmy.phone.service.LoginService;
import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import mobi.welvoria.apps.android.shsmy.phone.ui.LocusSetActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * A raw AsyncTask: execute must receive a String[] holding the username and then the password,
 * because doInBackground casts the whole params array.
 */
final class LegacyLoginTask extends AsyncTask {
	final LoginActivity activity;
	
	LegacyLoginTask(final LoginActivity a) {
		activity = a;
	}
	
    @Override
    protected Object doInBackground(Object... params) {
    	
    	
    	// Stays false when platformLogin returns null, and onPostExecute reports that as a failed
    	// login.
    	Boolean result = false;
    	
    	// Passing a String[] to execute makes it the params array itself, so this cast succeeds;
    	// input[0] is the username and input[1] the password.
    	String[] input = (String[]) params;
    	
    	System.out.println(input[0]);
    	
    	
    	// 获取服务器端返回的用户信息
        activity.userInfo = AccountService.getInstance().platformLogin(input[0],input[1],activity.autoLogin);
        
        if(activity.userInfo != null){
        	activity.userInfo.setLastVersionName(activity.userInfo.getCurVersionName(activity));
        	// On a first login, the server's success flag from enableBasicApps becomes the result,
        	// and updateFirstLoggedStatus runs only when that flag is true.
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
		
		// doInBackground only ever returns a Boolean, so this cast holds.
		if(!(Boolean)result){
			ToastUtils.showToast(activity, "登录失败，请确认网络连接正常，用户名或密码正确！", Toast.LENGTH_LONG).show();
		}else{
			// autoLogin, which RememberToggleListener toggles, selects LocusSetActivity; otherwise
			// MainActivity opens.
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
			
			// Any exception from stopWork is ignored so that startWork below still runs.
			try {
				// stop before start
				PushManager.stopWork(activity.getApplicationContext());
			} catch (Exception e) {
			}
			
			// start listen to push service
			PushManager.startWork(activity.getApplicationContext(), 
					0, 
					Utils.getMetaValue(activity, "api_key"));
			
			// build customized notification
			final Resources resources = activity.getResources();  
			final String pkgName = activity.getPackageName(); 
			// Each layout and view id is looked up by name at run time with getIdentifier, which
			// returns 0 when the name is absent from this package.
			final CustomPushNotificationBuilder xingeBuilder = new CustomPushNotificationBuilder(
					activity.getApplicationContext(),  
					resources.getIdentifier("notification_custom_builder", "layout", pkgName),  
					resources.getIdentifier("notification_icon", "id", pkgName),   
					resources.getIdentifier("notification_title", "id", pkgName),  
					resources.getIdentifier("notification_text", "id", pkgName)); 
			
			xingeBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL); 
			// Sound and vibration are OR-ed into one defaults mask, and FLAG_AUTO_CANCEL removes
			// the notification once it is tapped.
			xingeBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE); 
			xingeBuilder.setStatusbarIcon(activity.getApplicationInfo().icon); 
			xingeBuilder.setLayoutDrawable(resources.getIdentifier("ic_launcher", "drawable", pkgName));

			// Registers the builder with the push library under id 1.
			PushManager.setNotificationBuilder(activity.getApplicationContext(), 1, xingeBuilder);
			
			// Finishing removes the login screen, so Back from the opened screen does not return
			// to it.
			activity.finish();
		}
    
    }

    
	// pre action before http request
    protected void onPreExecute() {
		// Dismisses a dialog left from an earlier attempt; on the first attempt progressDialog is
		// null and the catch absorbs the exception.
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		
		// The dialog is created lazily, once per activity, and reused by later attempts.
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
