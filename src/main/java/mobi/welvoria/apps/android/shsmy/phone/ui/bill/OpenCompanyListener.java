/*
 * Opens BillCompanyActivity for the current utility type and selected company id with request code
 * 100. The result returns to the activity's onActivityResult under that same code, 100.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class OpenCompanyListener implements View.OnClickListener {

	final BillConfirmActivity activity;

	OpenCompanyListener(BillConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BillCompanyActivity.class);
		intent.putExtra("type", activity.type);
		intent.putExtra("companyId", activity.companyId);
		activity.startActivityForResult(intent, 100);
	}
}
