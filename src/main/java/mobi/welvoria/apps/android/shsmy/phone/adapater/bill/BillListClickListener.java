/*
 * Forwards a row tap on BillListAdapter to the adapter's outside click listener when one is set,
 * without changing any state.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.view.View;

final class BillListClickListener implements android.view.View.OnClickListener {
	
	final BillListAdapter owner;
	
	BillListClickListener(BillListAdapter owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick (View v) {
		if (owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}
	}
}
