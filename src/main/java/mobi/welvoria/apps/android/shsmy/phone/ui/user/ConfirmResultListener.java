/*
 * Closes FindVagueUsernameActivity and reports RESULT_OK with an empty Intent. The screen that
 * started it therefore sees success but receives no extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ConfirmResultListener implements View.OnClickListener {
	
	final FindVagueUsernameActivity activity;
	
	ConfirmResultListener(FindVagueUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent result = new Intent();
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
