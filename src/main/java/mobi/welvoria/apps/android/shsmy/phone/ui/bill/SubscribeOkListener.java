/*
 * Subscribe button shown when a bill was found; passes the activity to
 * BillConfirmActivity.finishGoSubscribe to continue into subscription.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class SubscribeOkListener implements DialogInterface.OnClickListener {

	final BillInfoHandler owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BillConfirmActivity.finishGoSubscribe(owner.activity);
	}

	SubscribeOkListener(BillInfoHandler owner) {
		this.owner = owner;
	}
	
}
