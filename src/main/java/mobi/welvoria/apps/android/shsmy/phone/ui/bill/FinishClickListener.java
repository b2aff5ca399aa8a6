/*
 * Finishes BillDetail_SFActivity when the attached view is tapped, with no result set by this
 * listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final BillDetail_SFActivity activity;
	
	FinishClickListener( BillDetail_SFActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick( View v ) {
		activity.finish();
	}
}
