/*
 * Click listener that closes BillConfirmActivity by calling its finish method.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class FinishActivityListener implements View.OnClickListener {

	final BillConfirmActivity activity;

	FinishActivityListener(BillConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
