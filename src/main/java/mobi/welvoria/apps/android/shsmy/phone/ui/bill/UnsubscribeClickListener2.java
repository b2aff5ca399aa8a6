/*
 * Shows a confirmation dialog before unsubscribing from the bill in BillDetail_DLActivity. It
 * passes itself to both button listeners, and only the confirm listener reaches the activity to
 * run the unsubscribe.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.view.View;

final class UnsubscribeClickListener2 implements View.OnClickListener {

	final BillDetail_DLActivity activity;

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity)
				.setTitle("退订确认")
				.setMessage("取消订阅该电子账单将不能获取账单明细和缴费提醒, 您确定取消订阅该电子账单吗？")
				.setPositiveButton("退订", new ConfirmUnsubscribeListener(this))
				.setNegativeButton("取消", new CancelUnsubscribeListener(this)).create().show();
	}

	UnsubscribeClickListener2(BillDetail_DLActivity activity) {
		this.activity = activity;
	}
	
}
