/*
 * Negative button of the logout dialog built in PersonCenterClickListener. It only shows a long
 * toast reporting the cancel; the dialog closes through AlertDialog's own button handling.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 取消退出监听
 *
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {

	final PersonCenterClickListener parent;

	LogoutCancelListener(final PersonCenterClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ToastUtils.showToast(this.parent.activity, "取消退出", Toast.LENGTH_LONG)
				.show();
	}

}
