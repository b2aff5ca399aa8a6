package mobi.welvoria.apps.android.shsmy.phone.ui;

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
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoginTask extends AsyncTask {

	final NewLoginActivity activity;

	LoginTask(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	protected final Object doInBackground(Object aobj[]) {
		// Element 0 is the username and element 1 the password; callers pass exactly these two.
		String aobj1[] = (String[]) aobj;
		String username = aobj1[0];
		String password = aobj1[1];
		LoginService loginservice = LoginService.getInstance();
		activity.userInfo = loginservice.login(username, password,
				activity.autoLogin);
		// flag stays true only if user info came back and, for a first login, the enable call
		// either returned null or reported success.
		boolean flag = true;
		if (activity.userInfo == null) {
			flag = false;
		} else {
			// Each successful login records the installed version name as the last one seen.
			String s2 = activity.userInfo.getCurVersionName(activity);
			activity.userInfo.setLastVersionName(s2);

			if (activity.userInfo.isFirstTimeLogged()) {
				LoginService loginservice1 = LoginService.getInstance();
				Map map = loginservice1.enableBasicApps(username);
				if (map != null) {
					// The map must hold a Boolean under "success"; true also marks the first login
					// done through updateFirstLoggedStatus.
					boolean flag1 = ((Boolean) map.get("success"))
							.booleanValue();
					if (flag1) {
						activity.userInfo
								.updateFirstLoggedStatus();
					}
					flag = flag1;
				}
			}
		}
		return Boolean.valueOf(flag);
	}

	protected final void onPostExecute(Object obj) {
		Boolean boolean1 = (Boolean) obj;
		try {
			activity.progressDialog.dismiss();
		} catch (Exception exception) {
		}
		if (!boolean1.booleanValue()) {
			ToastUtils
					.showToast(
							activity,
							"\u767B\u5F55\u5931\u8D25\uFF0C\u8BF7\u786E\u8BA4\u7F51\u7EDC\u8FDE\u63A5\u6B63\u5E38\uFF0C\u7528\u6237\u540D\u6216\u5BC6\u7801\u6B63\u786E\uFF01",
							Toast.LENGTH_LONG).show();
		} else {
			if (activity.autoLogin) {
				Intent intent = new Intent(activity, LocusSetActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent1 = new Intent(activity, MainActivity.class);
				activity.startActivity(intent1);
			}
			// Push work is stopped before startWork below runs; any failure while stopping is
			// ignored.
			try {
				PushManager.stopWork(activity.getApplicationContext());
			} catch (Exception exception1) {
			}
			// The API key comes from Utils.getMetaValue under the name "api_key".
			PushManager.startWork(activity.getApplicationContext(), 0,
					Utils.getMetaValue(activity, "api_key"));
			Resources resources = activity.getResources();
			String s = activity.getPackageName();
			// Layout, view and drawable IDs are looked up by name in this package at runtime, so
			// resources with these exact names must exist or getIdentifier returns 0.
			CustomPushNotificationBuilder custompushnotificationbuilder = new CustomPushNotificationBuilder(
					activity.getApplicationContext(), resources.getIdentifier(
							"notification_custom_builder", "layout", s),
					resources.getIdentifier("notification_icon", "id", s),
					resources.getIdentifier("notification_title", "id", s),
					resources.getIdentifier("notification_text", "id", s));
			custompushnotificationbuilder.setNotificationFlags(16);
			custompushnotificationbuilder.setNotificationDefaults(3);
			custompushnotificationbuilder
					.setStatusbarIcon(activity.getApplicationInfo().icon);
			custompushnotificationbuilder.setLayoutDrawable(resources
					.getIdentifier("ic_launcher", "drawable", s));
			// Registers the builder under id 1 with the push library.
			PushManager.setNotificationBuilder(
					activity.getApplicationContext(), 1,
					custompushnotificationbuilder);
			activity.finish();
		}

	}

	protected final void onPreExecute() {
		// Dismisses any dialog left from an earlier attempt; on the first run progressDialog is
		// null, and that exception is swallowed before a new dialog is created below.
		try {
			activity.progressDialog.dismiss();
		} catch (Exception exception) {
		}
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
		}
		// Touches outside the dialog do not close it while the login runs.
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog
				.setTitle("\u767B\u5F55");
		activity.progressDialog
				.setMessage("\u6B63\u5728\u767B\u5F55, \u8BF7\u7A0D\u7B49...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}

}
