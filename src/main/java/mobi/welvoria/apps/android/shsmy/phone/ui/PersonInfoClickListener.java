/*
 * Routes taps on the person-info screen by view id, loading the session's user info on every
 * click. The photo, fill-data and nickname rows open their editors with request codes 100, 200 and
 * 400. The real-name row opens the passed-verification screen, the upgrade screen, or calls
 * updateField, depending on activetype and verify.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.NewUpgradeUserActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserAuthPassedActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserFillDataActivity;

/**
 * 修改数据点击监听
 *
 */
final class PersonInfoClickListener implements View.OnClickListener {

	final PersonInfoActivity activity;

	PersonInfoClickListener(PersonInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final int id = v.getId();
		UserSession.getInstance();
		final UserInfo userInfo = UserSession.loadUserInfo();
		if (id == R.id.ll_userimage) {
			final Intent intent = new Intent(this.activity,
					PersonPhotoActivity.class);
			this.activity.startActivityForResult(intent, 100);
		} else if (id == R.id.ll_user2code) {
		} else if (id == R.id.ll_realname) {
			// A null activetype counts as 0, and 80 or more opens the passed screen, which is the
			// same threshold PersonInfoAuthHandler uses for the verified label.
			final Integer activetype = Integer.valueOf(userInfo
					.getActivetype() == null ? "0" : userInfo.getActivetype());
			if (activetype >= 80) {
				final Intent intent = new Intent(this.activity,
						UserAuthPassedActivity.class);
				intent.putExtra("realName", userInfo.getName());
				intent.putExtra("idCard", userInfo.getIdcard());
				this.activity.startActivity(intent);
			} else {

				// Verify 0 opens the upgrade screen with request code 300; 2 and 3 call
				// updateField with that same number; any other value, such as 1, does nothing.
				if (Integer.valueOf(userInfo.getVerify()) == 0) {
					final Intent intent = new Intent(this.activity,
							NewUpgradeUserActivity.class);
					this.activity.startActivityForResult(intent, 300);
				} else if (Integer.valueOf(userInfo.getVerify()) == 2) {
					this.activity.updateField(userInfo.getUsername(), 2);
				} else if (Integer.valueOf(userInfo.getVerify()) == 3) {
					this.activity.updateField(userInfo.getUsername(), 3);
				}
			}
		} else if (id == R.id.ll_filldata) {
			final Intent intent = new Intent(this.activity,
					UserFillDataActivity.class);
			intent.putExtra("mobile", userInfo.getUsername());
			// The fill-data screen receives the username as the mobile extra, an empty password
			// and noLongin set to true.
			intent.putExtra("password", "");
			intent.putExtra("noLongin", true);
			this.activity.startActivityForResult(intent, 200);
		} else if (id == R.id.ll_nickname) {
			final Intent intent = new Intent(this.activity,
					PersonNickNameActivity.class);
			this.activity.startActivityForResult(intent, 400);
		}
	}

}
