/*
 * Closes the bill history screen when the attached view is tapped, by finishing the
 * BillHistoryActivity it was built with.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final BillHistoryActivity activity;
	
	BackClickListener( BillHistoryActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
