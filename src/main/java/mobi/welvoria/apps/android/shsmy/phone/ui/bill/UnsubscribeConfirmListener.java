/*
 * Starts the unsubscribe request once the user confirms, passing the activity's current account
 * and bill id to BillDetail_SFActivity.startRequest.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class UnsubscribeConfirmListener implements DialogInterface.OnClickListener {

	final UnsubscribeClickListener parent;
	
	UnsubscribeConfirmListener( UnsubscribeClickListener parent ) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		BillDetail_SFActivity.startRequest(parent.activity,
				parent.activity.account, parent.activity.billId);
	}
}
