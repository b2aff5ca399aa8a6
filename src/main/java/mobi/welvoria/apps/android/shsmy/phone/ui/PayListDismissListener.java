/*
 * Dialog button listener that does nothing on click; pressing its button only dismisses the
 * dialog, and the held activity is not used.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

/**
 * 对话框按钮监听（无操作）
 *
 */
final class PayListDismissListener implements DialogInterface.OnClickListener {

	final PayListActivity activity;

	PayListDismissListener(final PayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}

}
