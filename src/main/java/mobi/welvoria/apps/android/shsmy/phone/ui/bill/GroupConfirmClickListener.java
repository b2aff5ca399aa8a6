/*
 * Confirms the group choice in BillGroupActivity by returning the checked GroupInfo's id and name
 * as groupId and groupName extras with RESULT_OK, then finishing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.GroupInfo;

final class GroupConfirmClickListener implements View.OnClickListener {

	final BillGroupActivity activity;
	
	GroupConfirmClickListener( BillGroupActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if ( activity.groups != null ) {
			// Only the first checked group is returned, because the loop breaks after setting its
			// result.
			for( int i=0; i<activity.groups.size(); i++ ) {
				if ( ((GroupInfo)activity.groups.get( i )).isChecked() ) {
					GroupInfo info = (GroupInfo)activity.groups.get( i );
					Bundle bundle = new Bundle();
					bundle.putInt("groupId", info.getId());
					bundle.putString("groupName", info.getName());
					Intent intent = new Intent();
					intent.putExtras(bundle);
					activity.setResult( Activity.RESULT_OK , intent );
					break;
				}
			}
		}
		// The screen finishes even when groups is null or nothing is checked. In that case this
		// method sets no result, and the caller gets whatever was set earlier, RESULT_CANCELED by
		// default.
		activity.finish();
	}
}
