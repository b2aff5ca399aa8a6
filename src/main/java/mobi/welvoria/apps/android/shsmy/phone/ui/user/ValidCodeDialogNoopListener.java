/*
 * Dialog button listener that does nothing on click; any closing is left to the dialog itself, and
 * the screen stays open.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class ValidCodeDialogNoopListener implements DialogInterface.OnClickListener {
	final UserBindValidCodeActivity activity;

	ValidCodeDialogNoopListener(UserBindValidCodeActivity outer) { activity = outer;}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
