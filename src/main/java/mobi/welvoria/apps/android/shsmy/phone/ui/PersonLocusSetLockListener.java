/*
 * Reacts when the gesture view reports too many failed attempts. It shows a toast asking for the
 * account password, returns RESULT_OK with gotoLogin set to true, releases the locus view and
 * finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusDrawListener;

/**
 * 手势锁定监听
 *
 */
final class PersonLocusSetLockListener implements LocusDrawListener {

	final PersonLocusSetActivity activity;

	PersonLocusSetLockListener(final PersonLocusSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRetry() {
		ToastUtils.showToast(this.activity, "密码输入超过最大尝试次数，请输入账号密码后重新设置",
				Toast.LENGTH_LONG).show();
		final Intent intent = new Intent();
		intent.putExtra("gotoLogin", true);
		// The result has to be set before finish for the launching screen to receive the gotoLogin
		// extra.
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.releaseLocusView();
		this.activity.finish();
	}

}
