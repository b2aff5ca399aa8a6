/*
 * Dialog button listener that closes the validation-code activity; the which argument is ignored,
 * so any button it is attached to finishes the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
	final UserFillValidCodeActivity activity;

	FinishDialogListener(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.activity.finish();
	}
}
