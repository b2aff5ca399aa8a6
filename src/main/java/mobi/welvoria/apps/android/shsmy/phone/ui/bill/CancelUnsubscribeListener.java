/*
 * Negative button of the unsubscribe confirmation; its click is empty, so declining only closes
 * the dialog and no unsubscribe call is made.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class CancelUnsubscribeListener implements DialogInterface.OnClickListener {

	final UnsubscribeClickListener2 owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	CancelUnsubscribeListener(UnsubscribeClickListener2 owner) {
		this.owner = owner;
	}

}
