/*
 * Turns a long press on a BillListAdapter row into an onClick call on the adapter's long-click
 * listener and always reports the press as consumed.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.view.View;

final class BillListLongClickListener implements android.view.View.OnLongClickListener {
	
	final BillListAdapter owner;
	
	BillListLongClickListener(BillListAdapter owner)
	{
		this.owner = owner;
	}
	
	@Override
	public boolean onLongClick(View v) {
		if (owner.longClickListener != null) {
			owner.longClickListener.onClick(v);
		}
		
		return true;
	}

}
