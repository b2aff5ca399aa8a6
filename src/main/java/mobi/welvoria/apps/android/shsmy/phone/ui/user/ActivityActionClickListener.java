package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Any click asks the activity to confirm leaving.
 */
final class ActivityActionClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	ActivityActionClickListener(UserFillValidCodeActivity paramUserFillValidCodeActivity) {
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.confirmExit();
	}
}
