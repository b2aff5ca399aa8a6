/*
 * OK button for BillInfoHandler's no-bill prompt in check-only mode; clicking it only dismisses
 * the dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class ClosePromptListener implements DialogInterface.OnClickListener {

	final BillInfoHandler owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	ClosePromptListener(BillInfoHandler owner) {
		this.owner = owner;
	}
	
}
