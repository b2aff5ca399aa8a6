/*
 * Positive button of the logout dialog. It unregisters the device from push messages, then
 * finishes the person-center screen with RESULT_OK and a gotoLogin extra set to true for the
 * launching screen to read.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.android.tpush.XGPushManager;

/**
 * 退出登录确认监听
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final PersonCenterClickListener parent;

	LogoutConfirmListener(final PersonCenterClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		XGPushManager.unregisterPush(this.parent.activity
				.getApplicationContext());

		final Intent intent = new Intent();
		intent.putExtra("gotoLogin", true);
		this.parent.activity.setResult(Activity.RESULT_OK, intent);
		this.parent.activity.finish();
	}

}
