/*
 * Shows the pay mode list posted by PayModeFetchThread. The list is stored on BillPayActivity; the
 * adapter is created on the first message and later ones only give it new items. The ListView is
 * then sized to its full content height.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.PaymodeAdapter;

final class PayModeListHandler extends Handler {
	final BillPayActivity activity;

	PayModeListHandler(BillPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			// The list is assigned before the null check, so a null result also replaces the
			// stored list with null.
			activity.payModes = ((List) msg.obj);
			try {
				if (activity.payModes != null) {
					if (activity.payModeAdapter == null) {
						activity.payModeAdapter = new PaymodeAdapter(activity,
								activity.payModes);
						activity.payModeListView
								.setAdapter(activity.payModeAdapter);
					} else {
						activity.payModeAdapter.setItems(activity.payModes);
					}
					// Size the list view so that all items are shown at full height
					int totalHeight = 0;
					for (int i = 0; i < activity.payModeAdapter.getCount(); i++) {
						// Each row is inflated with no recycled view and measured with measure(0,
						// 0), which is an UNSPECIFIED spec, so it reports its natural height.
						View listItem = activity.payModeAdapter.getView(i, null,
								activity.payModeListView);
						listItem.measure(0, 0);
						totalHeight += listItem.getMeasuredHeight();
					}
					ViewGroup.LayoutParams params = activity.payModeListView
							.getLayoutParams();
					// Dividers sit only between rows. For example, 3 rows of 60 px with a 2 px
					// divider give 180 + 2 × 2 = 184.
					params.height = totalHeight
							+ (activity.payModeListView.getDividerHeight() * (activity.payModeAdapter
									.getCount() - 1));
					activity.payModeListView.setLayoutParams(params);
				}
			} catch (Exception e) {
				return;
			}
		}
	}
}
