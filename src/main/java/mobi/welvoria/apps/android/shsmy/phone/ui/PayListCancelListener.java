/*
 * Dialog button listener with an empty body, so pressing its button only closes the dialog; the
 * stored activity is not read.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

/**
 * 对话框按钮监听（无操作）
 *
 */
final class PayListCancelListener implements DialogInterface.OnClickListener {

	final PayListActivity activity;

	PayListCancelListener(final PayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}

}
