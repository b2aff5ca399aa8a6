/*
 * Opens ForgetPwdActivity from FindVagueUsernameActivity for a result under request code 100. It
 * passes no extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

final class OpenForgetPwdListener implements View.OnClickListener {
	
	final FindVagueUsernameActivity activity;
	
	OpenForgetPwdListener(FindVagueUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent findPwdUI = new Intent(activity, ForgetPwdActivity.class);
		activity.startActivityForResult(findPwdUI, 100);
	}
}
