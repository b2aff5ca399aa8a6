/*
 * Click listener that only finishes BillSubscribeActivity; it sets no result code, unlike the
 * success path in SubscribeResultHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	CloseClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
