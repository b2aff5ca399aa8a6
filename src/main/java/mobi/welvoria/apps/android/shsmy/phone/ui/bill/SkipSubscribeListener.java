/*
 * Cancel button shown when a bill was found: sets accountDirty and submitting, so the next submit
 * skips verification and goes straight to finishGoNext.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class SkipSubscribeListener implements DialogInterface.OnClickListener {

	final BillInfoHandler owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.accountDirty = true;
		owner.activity.submitting = true;
	}

	SkipSubscribeListener(BillInfoHandler owner) {
		this.owner = owner;
	}
}
