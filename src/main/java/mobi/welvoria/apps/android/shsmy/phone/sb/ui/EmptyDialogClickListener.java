/*
 * Positive-button listener for the duplicate-collection alert; it does nothing, leaving the dialog
 * to close itself as AlertDialog buttons do by default.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.DialogInterface;

/**
 * 空对话框点击
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final CollectionClickListener parent;
	EmptyDialogClickListener(CollectionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
