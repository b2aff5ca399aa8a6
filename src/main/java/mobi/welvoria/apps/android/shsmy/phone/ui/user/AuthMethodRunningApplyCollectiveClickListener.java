/*
 * Handles a three-row variant ordered running number, apply info, collective. Each row copies
 * realName, idCard and username from the activity into extras and starts its screen for a result.
 * The activity's result handling then sees 100, 300 or 200 respectively; other positions do
 * nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AuthMethodRunningApplyCollectiveClickListener implements AdapterView.OnItemClickListener {
	final UserAuthMethodActivity activity;

	AuthMethodRunningApplyCollectiveClickListener(UserAuthMethodActivity outer) { activity = outer;}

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
			// Position 1 here is apply info, whereas in the running-collective-apply listener
			// position 1 is the collective screen, so the row order in the layout must match this
			// switch.
			activity.intent = new Intent(activity, UserAuthApplyInfoActivity.class);
			activity.intent.putExtra("flag", "1");
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 300);
			break;
		// Request code 200 is shared with every other collective entry, so returns from it are
		// handled alike.
		case 2:
			activity.intent = new Intent(activity, UserAuthByCollectiveActivity.class);
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 200);
			break;
		default:
			break;
		}
	}
}
