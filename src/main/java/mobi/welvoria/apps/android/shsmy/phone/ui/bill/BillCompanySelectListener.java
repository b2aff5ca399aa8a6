/*
 * Returns the first checked company from the activity's unit list to the caller and then closes
 * the screen. The id and company name go back as extras under RESULT_OK. If the list is null or no
 * unit is checked, finish still runs, but no result is set here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;

final class BillCompanySelectListener implements View.OnClickListener {
    final BillCompanyActivity activity;
    BillCompanySelectListener(BillCompanyActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if (this.activity.units != null) {
            for (int i = 0; i < this.activity.units.size(); i++) {
                // Only the first checked unit counts, because the break ends the scan. If the
                // units at indexes 1 and 3 are both checked, index 1 is returned.
                if (((UnitInfo) this.activity.units.get(i)).isChecked()) {
                    UnitInfo checkedInfo = (UnitInfo) this.activity.units
                            .get(i);
                    Bundle extras = new Bundle();
                    extras.putString("id", checkedInfo.getId());
                    extras.putString("company", checkedInfo.getCompany());
                    Intent intent = new Intent();
                    intent.putExtras(extras);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    break;
                }
            }
        }

        this.activity.finish();
    }
}
