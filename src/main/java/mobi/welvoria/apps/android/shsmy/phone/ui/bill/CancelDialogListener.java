/*
 * Listener for the cancel button of the unsubscribe confirmation. It does nothing, so only the
 * dismissal that AlertDialog performs for its buttons happens.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final UnsubscribeClickListener parent;
	
	CancelDialogListener( UnsubscribeClickListener parent ) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		
	}
}
