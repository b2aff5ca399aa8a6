/*
 * Passes a tap on the back control to the web activity's onBackPressed, so it acts like the system
 * back key.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class WebBackListener implements OnClickListener {
	final AppWebActivity activity;

	WebBackListener(AppWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
