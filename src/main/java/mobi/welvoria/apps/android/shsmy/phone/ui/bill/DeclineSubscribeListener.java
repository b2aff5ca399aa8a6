/*
 * Cancel button shown when no bill was found: marks the account as checked but not submittable, so
 * the next submit shows the no-bill prompt again.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class DeclineSubscribeListener implements DialogInterface.OnClickListener {

	final BillInfoHandler owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.accountDirty = true;
		owner.activity.submitting = false;
	}

	DeclineSubscribeListener(BillInfoHandler owner) {
		this.owner = owner;
	}
}
