package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * Closes the notification activity.
 */
final class CloseClickListener implements View.OnClickListener {
	final NotificationActivity activity;

	CloseClickListener(NotificationActivity notificationactivity) {
		activity = notificationactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
