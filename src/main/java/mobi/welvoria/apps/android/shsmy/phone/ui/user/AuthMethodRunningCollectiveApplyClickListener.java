/*
 * Handles the three-row variant ordered running number, collective, apply info. Each row launches
 * its screen for a result with request code 100, 200 or 300 and passes the activity's realName,
 * idCard and username as extras. Positions past 2 are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AuthMethodRunningCollectiveApplyClickListener implements AdapterView.OnItemClickListener {
	final UserAuthMethodActivity activity;

	AuthMethodRunningCollectiveApplyClickListener(UserAuthMethodActivity outer) { activity = outer;}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, View view, int position, long id) {
		switch (position) {
		case 0:
			activity.intent = new Intent(activity, UserAuthByRunningNoActivity.class);
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 100);
			break;
		case 1:
			// Position 1 opens the collective screen here, unlike the running-apply-collective
			// listener where it opens apply info; the request code stays 200 either way.
			activity.intent = new Intent(activity, UserAuthByCollectiveActivity.class);
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 200);
			break;
		case 2:
			activity.intent = new Intent(activity, UserAuthApplyInfoActivity.class);
			// flag "1" is set only for the apply-info screen.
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
