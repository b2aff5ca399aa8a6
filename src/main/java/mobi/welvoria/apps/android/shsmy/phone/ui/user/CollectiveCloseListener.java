/*
 * Click handler that finishes the owning UserAuthByCollectiveActivity, closing the collective
 * authentication screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class CollectiveCloseListener implements View.OnClickListener {
	final UserAuthByCollectiveActivity activity;

	 CollectiveCloseListener(UserAuthByCollectiveActivity collectiveAuthByCollectiveActivity) {
		this.activity = collectiveAuthByCollectiveActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
