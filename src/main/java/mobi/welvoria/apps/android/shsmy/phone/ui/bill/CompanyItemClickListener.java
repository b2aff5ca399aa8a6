/*
 * Returns the tapped company to the activity that started BillCompanyActivity. The UnitInfo on the
 * view supplies the id and company extras, the result is set to RESULT_OK and the screen finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;

final class CompanyItemClickListener implements View.OnClickListener {

	final BillCompanyActivity activity;
	
	CompanyItemClickListener( BillCompanyActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Every view using this listener must carry a UnitInfo as its tag, otherwise this cast
		// fails.
		UnitInfo info = (UnitInfo) view.getTag();
		Bundle bundle = new Bundle();
		bundle.putString("id", info.getId());
		bundle.putString("company", info.getCompany());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult( Activity.RESULT_OK, intent );
		activity.finish();
	}
}
