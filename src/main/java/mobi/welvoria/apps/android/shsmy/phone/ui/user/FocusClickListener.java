package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Puts the cursor in the code field when its surrounding area is tapped.
 */
final class FocusClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	FocusClickListener(UserFillValidCodeActivity paramUserFillValidCodeActivity) {
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.checkCodeEdit.requestFocus();
		this.activity.checkCodeEdit.setFocusable(true);
	}
}
