/*
 * Receives the order result from BillOrderFetchThread on the activity's looper. A non-null
 * BillOrderInfo is stored in the static BillPayActivity.orderInfo before startPay runs, because
 * PayParamsFetchThread later reads the order from there. A null result shows a retry toast
 * instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillOrderInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillOrderHandler extends Handler {
	final BillPayActivity activity;
	/**
	 * account, companyId and type are fixed at construction and passed to startPay unchanged.
	 */
	private final String account;
	private final String companyId;
	private final String type;

	BillOrderHandler(BillPayActivity activity, Looper looper,
			String account, String companyId, String type) {
		super(looper);
		this.activity = activity;
		this.account = account;
		this.companyId = companyId;
		this.type = type;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			BillOrderInfo bo = (BillOrderInfo) msg.obj;
			try {
				if (bo != null) {
					BillPayActivity.orderInfo = bo;
					activity.startPay(this.account, this.companyId, this.type);
				} else {
					ToastUtils.showToast(activity, "获取账单支付信息失败，请重试!", Toast.LENGTH_LONG)
							.show();
				}
			} catch (Exception e) {
				// Any exception from startPay is dropped here without feedback to the user.
				return;
			}
		}
	}
}
