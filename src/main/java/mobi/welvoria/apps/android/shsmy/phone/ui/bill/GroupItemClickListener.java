/*
 * Returns the tapped group immediately, with no separate confirm step. The GroupInfo on the view
 * supplies groupId and groupName, the result is set to RESULT_OK and BillGroupActivity finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.GroupInfo;

final class GroupItemClickListener implements View.OnClickListener {

	final BillGroupActivity activity;
	
	GroupItemClickListener( BillGroupActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		GroupInfo info = (GroupInfo) view.getTag();
		Bundle bundle = new Bundle();
		bundle.putInt("groupId", info.getId());
		bundle.putString("groupName", info.getName());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult( Activity.RESULT_OK , intent );
		activity.finish();
	}
}
