/*
 * Button handler for OpenMailboxTask's failure alert; onClick does nothing, so pressing the button
 * only closes the dialog through AlertDialog's default handling.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DismissDialogOnClickListener implements OnClickListener {
	final OpenMailboxTask owner;
	DismissDialogOnClickListener(OpenMailboxTask openMailboxTask ){
		this.owner=openMailboxTask;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
	}
}
