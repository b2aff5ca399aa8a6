/*
 * Dialog button listener tied to the validation-code activity whose onClick does nothing, so the
 * dialog's default dismissal is its only effect.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
	final UserFillValidCodeActivity activity;

	NoOpDialogListener2(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
