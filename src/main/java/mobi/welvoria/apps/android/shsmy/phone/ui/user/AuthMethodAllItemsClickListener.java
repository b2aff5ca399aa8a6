/*
 * Maps a tapped row in the authentication-method list to one of three screens, copying the
 * activity's realName, idCard and username into the Intent extras and starting it for a result.
 * Positions 1 and 3 open the same collective screen with the same request code, and positions
 * outside 0 to 3 do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AuthMethodAllItemsClickListener implements AdapterView.OnItemClickListener {
	final UserAuthMethodActivity activity;

	AuthMethodAllItemsClickListener(UserAuthMethodActivity outer) { activity = outer;}
	
	@Override
	public void onItemClick(AdapterView<?> viewGroup, View view, int position, long id) {
		switch (position) {
		case 0:
			// The new Intent is stored in the activity's shared intent field, so it replaces
			// whatever Intent an earlier tap left there.
			activity.intent = new Intent(activity, UserAuthByRunningNoActivity.class);
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			// Request code 100 marks the running-number route; 200 and 300 below tell the
			// activity's result handling which screen returned.
			activity.startActivityForResult(activity.intent, 100);
			break;
		case 1:
			activity.intent = new Intent(activity, UserAuthByCollectiveActivity.class);
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 200);
			break;
		case 2:
			activity.intent = new Intent(activity, UserAuthApplyInfoActivity.class);
			// Only the apply-info route sets flag to "1".
			activity.intent.putExtra("flag", "1");
			activity.intent.putExtra("realname", activity.realName);
			activity.intent.putExtra("idcard", activity.idCard);
			activity.intent.putExtra("username", activity.username);
			activity.startActivityForResult(activity.intent, 300);
			break;
		case 3:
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
