/*
 * Opens FindPwdByPersonActivity for a result under request code 200. It passes the activity's
 * username and a "type" extra holding the string "0" rather than an integer, so the receiver must
 * read it as a String.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

final class OpenPersonalFindListener implements View.OnClickListener {
	
	final FindVagueUsernameActivity activity;
	
	OpenPersonalFindListener(FindVagueUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent findPwdUI = new Intent(activity, FindPwdByPersonActivity.class);
		findPwdUI.putExtra("username", activity.username);
		findPwdUI.putExtra("type", "0");
		activity.startActivityForResult(findPwdUI, 200);
	}
}
