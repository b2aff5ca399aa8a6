package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * Closes the app-content screen.
 */
final class BackClickListener2 implements View.OnClickListener {

	final ActivityAppContent activity;

	BackClickListener2(ActivityAppContent activityappcontent) {
		activity = activityappcontent;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
