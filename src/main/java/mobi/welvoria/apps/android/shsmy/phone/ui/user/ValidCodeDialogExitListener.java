/*
 * Dialog button listener that finishes the verification-code screen whichever button it is
 * attached to, since which is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class ValidCodeDialogExitListener implements DialogInterface.OnClickListener {
	final UserBindValidCodeActivity activity;

	ValidCodeDialogExitListener(UserBindValidCodeActivity outer) { activity = outer;}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
