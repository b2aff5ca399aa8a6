/*
 * Turns the verification info in the activity's settingsMap into a launch of
 * UserAuthApplyInfoActivity. Message code 2 or 3 is passed on as the string flag extra, together
 * with the name, username, idcard and image URL. When success is false, it shows a toast asking
 * the user to resubmit the application. Any cast or lookup failure is swallowed by the surrounding
 * catch.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserAuthApplyInfoActivity;

/**
 * 查询认证
 *
 */
final class PersonInfoApplyHandler extends Handler {

	final PersonInfoActivity activity;

	PersonInfoApplyHandler(PersonInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		final Map map = this.activity.settingsMap;
		try {
			Intent intent;
			// The else below belongs to the inner success check, not to this null check, so a null
			// map shows no toast at all.
			if (map != null)
				if ((Boolean) this.activity.settingsMap.get("success")) {
					final Map rs = (Map) this.activity.settingsMap.get("data");
					// An empty or missing data map launches nothing, even when success is true;
					// codes other than 2 and 3 are also ignored.
					if (rs != null && rs.size() > 0) {
						final String username = (String) rs.get("username");
						final String name = (String) rs.get("name");
						final String idcard = (String) rs.get("idcard");
						final String img = (String) rs.get("img");
						if (msg.what == 2) {
							intent = new Intent(this.activity,
									UserAuthApplyInfoActivity.class);
							intent.putExtra("realname", name);
							intent.putExtra("username", username);
							intent.putExtra("idcard", idcard);
							intent.putExtra("imgUrl", img);
							intent.putExtra("flag", "2");
							this.activity.startActivity(intent);
						} else if (msg.what == 3) {
							intent = new Intent(this.activity,
									UserAuthApplyInfoActivity.class);
							intent.putExtra("realname", name);
							intent.putExtra("username", username);
							intent.putExtra("idcard", idcard);
							intent.putExtra("imgUrl", img);
							intent.putExtra("flag", "3");
							this.activity.startActivity(intent);
						}
					}
				} else {
					Toast.makeText(
							this.activity,
							"之前实名认证申请未提交成功，请重新提交材料申请",
							Toast.LENGTH_LONG).show();
				}
		} catch (final Exception e) {
		}
	}

}
