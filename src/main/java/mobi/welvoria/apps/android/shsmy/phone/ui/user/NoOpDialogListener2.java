package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

/**
 * Dialog button that does nothing, so clicking it only dismisses the dialog.
 */
final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
	final UserFillValidCodeActivity activity;

	NoOpDialogListener2(UserFillValidCodeActivity paramUserFillValidCodeActivity) {
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
