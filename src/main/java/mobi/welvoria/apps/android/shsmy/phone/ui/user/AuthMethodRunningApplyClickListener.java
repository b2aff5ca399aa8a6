/*
 * Handles a two-row variant of the method list. Position 0 opens the running-number screen with
 * request code 100, and position 1 opens the apply-info screen with flag "1" and request code 300.
 * Any other position is ignored. Both routes pass the activity's realName, idCard and username as
 * extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AuthMethodRunningApplyClickListener implements AdapterView.OnItemClickListener {
	final UserAuthMethodActivity activity;

	AuthMethodRunningApplyClickListener(UserAuthMethodActivity outer) { activity = outer;}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, View view, int position, long id) {
		switch (position) {
		case 0:
			// Overwrites the activity's shared intent field before launching.
			activity.intent = new Intent(activity, UserAuthByRunningNoActivity.class);
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 100);
			break;
		case 1:
			activity.intent = new Intent(activity, UserAuthApplyInfoActivity.class);
			activity.intent.putExtra("flag", "1");
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 300);
			break;
		default:
			break;
		}
	}
}
