/*
 * Asks for confirmation before unsubscribing from the electronic bill. The confirm button goes to
 * UnsubscribeConfirmListener and the cancel button to CancelDialogListener; both hold this
 * listener to reach the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.view.View;

final class UnsubscribeClickListener implements View.OnClickListener {

	final BillDetail_SFActivity activity;
	
	UnsubscribeClickListener( BillDetail_SFActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick( View v ) {
		// Any exception while building or showing the dialog is swallowed, so the tap then has no
		// visible effect.
		try {
			AlertDialog dialog = new AlertDialog.Builder(activity)
					.setTitle("退订确认")
					.setMessage("取消订阅该电子账单将不能获取账单明细和缴费提醒, 您确定取消订阅该电子账单吗？")
					.setPositiveButton("退订", new UnsubscribeConfirmListener( this ))
					.setNegativeButton("取消", new CancelDialogListener( this ))
					.create();
			dialog.show();
		} catch ( Exception e) { }
	}
}
