package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Clearing the text also fires the code watcher, which hides this button again.
 */
final class ClearTextClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	ClearTextClickListener(UserFillValidCodeActivity paramUserFillValidCodeActivity) {
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.checkCodeEdit.setText("");
	}
}
