package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayItemInfo;

/**
 * Forwards a row click with the item the row was bound to.
 */
final class PayItemClickListener implements View.OnClickListener {

	private final PayItemInfo item;
	final PayListActivity activity;

	PayItemClickListener(PayListActivity paylistactivity,
			PayItemInfo payiteminfo) {
		activity = paylistactivity;
		item = payiteminfo;
	}

	public final void onClick(View view) {
		PayListActivity.showPayDialog(activity, item);
	}
}
