/*
 * Finishes FindVagueUsernameActivity when the bound view is tapped and sets no result of its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class CloseVagueListener implements View.OnClickListener {

	final FindVagueUsernameActivity activity;
	
	CloseVagueListener(FindVagueUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
