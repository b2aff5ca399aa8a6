package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

/**
 * Dialog button that closes the whole activity whichever button index is passed.
 */
final class FinishDialogListener implements DialogInterface.OnClickListener {
	final UserFillValidCodeActivity activity;

	FinishDialogListener(UserFillValidCodeActivity paramUserFillValidCodeActivity) {
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.activity.finish();
	}
}
