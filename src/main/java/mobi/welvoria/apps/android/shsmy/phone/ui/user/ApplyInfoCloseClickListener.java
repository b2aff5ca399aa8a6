package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Assumes examplePopupWindow is set before this can be clicked; a null value throws.
 */
final class ApplyInfoCloseClickListener implements View.OnClickListener {
	final ApplyInfoActivity activity;

	ApplyInfoCloseClickListener(ApplyInfoActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		activity.examplePopupWindow.dismiss();
	}
}
