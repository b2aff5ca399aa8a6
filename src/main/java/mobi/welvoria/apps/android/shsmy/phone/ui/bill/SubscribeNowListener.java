/*
 * Subscribe button shown when no bill was found; hands the activity to finishGoSubscribe, the same
 * step SubscribeOkListener takes when a bill exists.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class SubscribeNowListener implements DialogInterface.OnClickListener {

	final BillInfoHandler owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BillConfirmActivity.finishGoSubscribe(owner.activity);
	}

	SubscribeNowListener(BillInfoHandler owner) {
		this.owner = owner;
	}
	
}
