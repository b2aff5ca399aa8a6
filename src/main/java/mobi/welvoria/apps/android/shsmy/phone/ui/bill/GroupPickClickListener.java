/*
 * Opens BillGroupActivity with the current groupId as an extra and waits for its result under
 * request code 200. That code is distinct from 100 for the company picker and 1031 for scanning.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class GroupPickClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	GroupPickClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(activity, BillGroupActivity.class);
		it.putExtra("groupId", activity.groupId);
		activity.startActivityForResult(it, 200);
	}
}
