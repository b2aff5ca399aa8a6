/*
 * Handles a tap on a BillAdapter row. For a bill with status "00" it unchecks every bill in the
 * adapter, checks the tapped one, refreshes the list and then passes the view to the adapter's
 * outside listener. Taps on rows with other statuses do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillClickListener implements android.view.View.OnClickListener {
	
	final BillAdapter owner;
	
	BillClickListener(BillAdapter owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick (View v) {
		BillInfo bill = (BillInfo) v.getTag();
		
		// Only bills in status "00" can be selected
		if ( bill.getDetailStatus().equalsIgnoreCase("00")) {
			for (int i = 0; i < owner.bills.size(); i++) {
				BillInfo info = owner.bills.get(i);
				info.setChecked(false);
			}
			
			bill.setChecked(true);
			
			owner.notifyDataSetChanged();
			
			if (owner.clickListener != null) {
				owner.clickListener.onClick(v);
			}
		}
	}
}
