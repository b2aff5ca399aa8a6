/*
 * Click handler that launches UserPhotoActivity with startActivityForResult and request code 100,
 * so its reply reaches the activity's result callback.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

final class ApplyInfoPickPhotoListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoPickPhotoListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, UserPhotoActivity.class);
		activity.startActivityForResult(intent, 100);
	}

}
