/*
 * Positive button of the unsubscribe confirmation: reaches the detail activity through its owner
 * and passes that activity's account and billId to BillDetail_DLActivity.unsubscribeBill.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class ConfirmUnsubscribeListener implements DialogInterface.OnClickListener {

	final UnsubscribeClickListener2 owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BillDetail_DLActivity.unsubscribeBill(owner.activity, owner.activity.account, owner.activity.billId);
	}

	ConfirmUnsubscribeListener(UnsubscribeClickListener2 owner) {
		this.owner = owner;
	}
}
