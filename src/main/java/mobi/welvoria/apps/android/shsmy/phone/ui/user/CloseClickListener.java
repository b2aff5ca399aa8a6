/*
 * Closes FindUsernameActivity when the bound view is tapped, without setting any result here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	final FindUsernameActivity activity;
	
	CloseClickListener(FindUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
