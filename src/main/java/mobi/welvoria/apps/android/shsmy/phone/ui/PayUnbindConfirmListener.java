/*
 * Positive button of an unbind confirmation dialog. It starts a PayUnbindTask for the chosen bill
 * item, and any exception thrown while starting the task is caught and dropped.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayItemInfo;

/**
 * 解绑确认监听
 *
 */
final class PayUnbindConfirmListener implements DialogInterface.OnClickListener {

	final PayListActivity activity;
	private final PayItemInfo item;

	PayUnbindConfirmListener(final PayListActivity activity,
			final PayItemInfo item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		try {
			new PayUnbindTask(this.activity, this.item).execute();
		} catch (final Exception e) {
		}
	}

}
