/*
 * Button listener for the no-bill prompt in SubmitAccountListener; its click does nothing, so
 * pressing the button only closes the dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class AcknowledgeListener implements DialogInterface.OnClickListener {

	final SubmitAccountListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	AcknowledgeListener(SubmitAccountListener owner) {
		this.owner = owner;
	}
}
