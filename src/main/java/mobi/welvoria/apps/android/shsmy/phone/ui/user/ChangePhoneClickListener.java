/*
 * Handles the "phone number changed" button of the bound-phone dialog built in FindUsernameTask.
 * It opens FindVagueUsernameActivity with the username from the recovery result map, under request
 * code 100.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Map;

final class ChangePhoneClickListener implements DialogInterface.OnClickListener {

	final FindUsernameTask task;
	private final Map data;

	ChangePhoneClickListener(FindUsernameTask task, Map data) {
		this.task = task;
		this.data = data;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent findVagueUI = new Intent(task.activity, FindVagueUsernameActivity.class);
		findVagueUI.putExtra("username", (String)data.get("username"));
		task.activity.startActivityForResult(findVagueUI, 100);
	}
}
