/*
 * Dialog button listener for the phone-check handler whose onClick does nothing, so pressing the
 * button only closes the dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final PhoneCheckHandler handler;

	CancelDialogListener(PhoneCheckHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
