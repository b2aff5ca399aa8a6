/*
 * Makes the tapped GroupAdapter row the only checked group. It unchecks all groups, checks the
 * group tagged on the view and redraws the list. The outside listener runs last, so it sees the
 * new choice.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.GroupInfo;

final class GroupClickListener implements android.view.View.OnClickListener {
	
	final GroupAdapter owner;
	GroupClickListener(GroupAdapter owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Single selection: clear all, then check the clicked group
		for (int i = 0; i < owner.groups.size(); i++) {
			GroupInfo group = owner.groups.get(i);
			group.setChecked(false);
		}
		
		GroupInfo group = (GroupInfo) v.getTag();
		group.setChecked(true);
		
		owner.notifyDataSetChanged();
		
		if (owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}
	}

}
