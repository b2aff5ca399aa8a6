/*
 * Shows the real-name status on the person-info screen, using the userMap filled by
 * PersonInfoLoadThread. An activetype of 80 or more shows the verified label. Otherwise a verify
 * value of 0, 2 or 3 picks unverified, under review or failed, and any other value leaves the
 * views as they are.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Map;

/**
 * 检查用户认证
 *
 */
final class PersonInfoAuthHandler extends Handler {

	final PersonInfoActivity activity;

	PersonInfoAuthHandler(PersonInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		final Map map = this.activity.userMap;
		try {
			final Integer activetype;
			if (map != null) {
				// A missing activetype is read as "0", and a non-numeric value throws into the
				// empty catch, which leaves the views unchanged. For example, "85" gives 85, which
				// is at least 80.
				activetype = Integer
						.valueOf(this.activity.userMap.get("activetype") == null ? "0"
								: this.activity.userMap.get("activetype")
										.toString());
				if (activetype >= 80) {
					this.activity.realNameView.setText("已认证");
					this.activity.moreRealNameImage.setVisibility(View.VISIBLE);
				} else {
					final Integer verify = Integer
							.valueOf(this.activity.userMap.get("verify")
									.toString());
					if (verify == 0) {
						this.activity.moreRealNameImage
								.setVisibility(View.VISIBLE);
						this.activity.realNameView.setText("未认证");
					} else if (verify == 2) {
						this.activity.moreRealNameImage
								.setVisibility(View.VISIBLE);
						this.activity.realNameView.setText("审核中");
					} else if (verify == 3) {
						this.activity.moreRealNameImage
								.setVisibility(View.VISIBLE);
						this.activity.realNameView.setText("审核失败");
					}
				}
			}
		} catch (final Exception e) {
		}
	}

}
