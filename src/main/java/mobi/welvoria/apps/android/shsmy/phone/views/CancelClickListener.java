/*
 * Handles ContentDialog's cancel button: hides the soft keyboard for the clicked view's window,
 * then dismisses the dialog, ignoring any exception that dismiss throws.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CancelClickListener implements View.OnClickListener {

	final ContentDialog dialog;

	CancelClickListener(ContentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) dialog.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
	}
}
