/*
 * Finishes BillDetail_RQActivity, reached through the handler's activity field, when the OK button
 * of the "no detail" dialog is pressed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

	final BillDetailRqHandler handler;
	
	CloseDialogListener( BillDetailRqHandler handler ) {
		this.handler = handler;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		handler.activity.finish();
	}
}
