/*
 * Picks, from the unit groups posted with what 0, the list whose type matches
 * BillCompanyActivity.type (case-insensitive). It stores that list in activity.units and shows it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitList;

final class CompanyListHandler extends Handler {
	final BillCompanyActivity activity;

	CompanyListHandler(BillCompanyActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			List<UnitList> units = (List) msg.obj;
			try {
				if ((units != null) && (units.size() > 0)) {
					for (int i = 0; i < units.size(); i++) {
						if (((UnitList) units.get(i)).getType()
								.equalsIgnoreCase(activity.type)) {
							activity.units = ((UnitList) units.get(i))
									.getList();
							break;
						}
					}
					// If no group matches, units keeps its previous value and that value is shown.
					// A null or empty list skips showing entirely.
					activity.showUnits(activity.units);
				}
			} catch (Exception e) {
				return;
			}
		}
	}
}
