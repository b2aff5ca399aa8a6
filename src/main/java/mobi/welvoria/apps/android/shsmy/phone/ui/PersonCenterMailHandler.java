/*
 * Shows the new-mail count from the activity's dataMap in mailView; for example, a mailnum of 3
 * gives "3封新邮件". A null map changes nothing, and a missing mailnum throws inside the try, where it
 * is swallowed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;

final class PersonCenterMailHandler extends Handler {

	final PersonCenterActivity activity;

	PersonCenterMailHandler(PersonCenterActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 显示邮件数目信息
	 */
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (activity.dataMap != null) {
			System.out.println(activity.dataMap.toString());
			try {
				activity.mailView.setText(activity.dataMap
						.get("mailnum").toString() + "封新邮件");
			} catch (final Exception e) {
			}
		}
	}

}
