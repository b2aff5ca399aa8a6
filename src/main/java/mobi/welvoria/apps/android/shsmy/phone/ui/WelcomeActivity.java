/*
 * Splash screen that first checks whether a package with a fixed older name is installed. If it is
 * absent, onCreate starts the update check. The exception is a push-notification launch while the
 * main, login or locus screen already exists. In that case this screen closes and the main screen
 * refreshes its navigation. If the package is present, onResume registers a package-removed
 * receiver once and shows a dialog that cannot be dismissed, asking the user to uninstall it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.PackageUtils;

/**
 * 欢迎界面activity
 */
public class WelcomeActivity extends BaseActivity {
	
	private final String packageName = "mobi.welvoria.apps.android.shsm.phone";
	private AlertDialog alertDialog = null;
	private boolean receiverRegistered = false;
	/**
	 * Registered only from onResume. receiverRegistered keeps it from being registered twice.
	 */
	final BroadcastReceiver packageReceiver = new PackageRemovedReceiver(this);
	
	Handler handler = new WelcomeHandler(this);
	
	DialogInterface.OnClickListener dialogClickListener = new WelcomeDialogClickListener(this);
	
	/**
	 * startDelayedLaunch() 延迟初始化
	 */
	final void startDelayedLaunch(){
		new UpdateCheckThread(this).start();
	}
	
	/**
	 * 两秒后执行启动
	 */
	static void launchAfterDelay(WelcomeActivity activity) {
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one. StartupRunnable runs 2000 ms later.
		new Handler().postDelayed(new StartupRunnable(activity), 2000L);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		if (!PackageUtils.isPackageInstalled(packageName, this)) {
			Intent launchIntent = getIntent();
			// A launch through the shsmoa URI scheme skips the notification checks.
			if (launchIntent.getScheme() != null && launchIntent.getScheme().equalsIgnoreCase("shsmoa")) {
	            startDelayedLaunch();
			} else {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					// A push launch is recognized by a true tag.tpush.MSG flag or any
					// tag.tpush.NOTIFIC value.
					if ( extras.getBoolean("tag.tpush.MSG", false)
							|| extras.get("tag.tpush.NOTIFIC") != null ) {
						if (MainActivity.getInstance() != null
								|| LoginActivity.getInstance() != null
								|| LocusLoginActivity.getInstance() != null
								|| LocusSetActivity.getInstance() != null) {
							this.finish();
							if (MainActivity.getInstance() != null) {
								MainActivity.getInstance().refreshNavigation();
							}
						} else {
							startDelayedLaunch();
						}
					} else {
						startDelayedLaunch();
					}
				} else {
					startDelayedLaunch();
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (PackageUtils.isPackageInstalled(packageName, this)) {
			if (!receiverRegistered) {
				try {
					// Unregistering first covers a receiver left registered earlier. When none is
					// registered, the exception is printed and ignored.
					unregisterReceiver(packageReceiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
				IntentFilter packageFilter = new IntentFilter();
				packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
				packageFilter.addDataScheme("package");
				registerReceiver(packageReceiver, packageFilter);
				receiverRegistered = true;
			}
			try {
				// The dialog is rebuilt on every resume, so the previous one is dismissed first
				// and dialogs do not stack.
				if (alertDialog != null) alertDialog.dismiss();
			} catch (Exception e) {
			}
			alertDialog = new AlertDialog.Builder(WelcomeActivity.this).create();
			alertDialog.setTitle("提示");
			String appName = getString(R.string.app_name);
			alertDialog.setMessage("检测到您的设备安装了" + appName + "的旧版本，由于安全升级的需要，请卸载" + appName + "旧版本。卸载旧版本后，新版即可正常使用。");
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "立刻卸载旧版本", new UninstallClickListener(this));
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
		super.onResume();
	}

}
