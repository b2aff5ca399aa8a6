package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayItemInfo;

/**
 * Starts the Alipay payment of the item when the dialog is confirmed.
 */
final class PayItemDeleteListener implements DialogInterface.OnClickListener {

	private final PayItemInfo item;
	final PayListActivity activity;

	PayItemDeleteListener(PayListActivity paylistactivity, PayItemInfo payiteminfo) {
		activity = paylistactivity;
		item = payiteminfo;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// Any failure in the payment start is swallowed, so the dialog never crashes.
		try {
			PayListActivity.startAlipay(activity, item);
		} catch (Exception exception) {
		}	
	}
}
