/*
 * Makes the tapped CompanyAdapter row the only checked unit. It unchecks all units, checks the
 * unit tagged on the view and redraws the list. The outside listener runs last, so it sees the new
 * choice.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;

final class CompanyClickListener implements android.view.View.OnClickListener {
	
	private final CompanyAdapter owner;
	CompanyClickListener(CompanyAdapter owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Single selection: clear all, then check the clicked unit
		for (int i = 0; i < owner.units.size(); i++) {
			UnitInfo unit = owner.units.get(i);
			unit.setChecked(false);
		}
		
		UnitInfo unit = (UnitInfo) v.getTag();
		unit.setChecked(true);
		
		owner.notifyDataSetChanged();
		
		if (owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}
	}

}
