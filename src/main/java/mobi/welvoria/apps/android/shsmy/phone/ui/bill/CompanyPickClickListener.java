/*
 * Opens BillCompanyActivity with the current type and companyId as extras. Request code 100 keeps
 * this result apart from the group picker's 200 and the scan's 1031 in onActivityResult.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class CompanyPickClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	CompanyPickClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(activity,
				BillCompanyActivity.class);
		it.putExtra("type", activity.type);
		it.putExtra("companyId", activity.companyId);
		activity.startActivityForResult(it, 100);
	}
}
