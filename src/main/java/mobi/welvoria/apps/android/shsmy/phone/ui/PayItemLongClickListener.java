package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayItemInfo;

final class PayItemLongClickListener implements View.OnLongClickListener {

	private final PayItemInfo item;
	final PayListActivity activity;

	PayItemLongClickListener(PayListActivity paylistactivity,
			PayItemInfo payiteminfo) {
		activity = paylistactivity;
		item = payiteminfo;
	}

	public final boolean onLongClick(View view) {
		PayListActivity.showUnbindDialog(activity, item);
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
