/*
 * Opens FindUsernameActivity from ForgetPwdActivity for a result under request code 200. This
 * keeps it apart from the code 100 that CheckAccountTask uses.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

final class OpenFindUsernameListener implements View.OnClickListener {
	
	final ForgetPwdActivity activity;
	
	OpenFindUsernameListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent findNameUI = new Intent(activity, FindUsernameActivity.class);
		activity.startActivityForResult(findNameUI, 200);
	}
}
