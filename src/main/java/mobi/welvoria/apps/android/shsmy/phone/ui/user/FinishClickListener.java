/*
 * Click listener that closes the photo activity with finish and sets no result of its own first.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final UserPhotoActivity activity;

	FinishClickListener(UserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
