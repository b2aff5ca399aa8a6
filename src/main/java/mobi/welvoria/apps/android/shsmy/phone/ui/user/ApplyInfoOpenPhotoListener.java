/*
 * Click handler that opens UserPhotoActivity for a result; the chosen photo comes back to the
 * activity's onActivityResult under request code 100.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

final class ApplyInfoOpenPhotoListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoOpenPhotoListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	

	public final void onClick(View v) {
		Intent intent = new Intent(activity, UserPhotoActivity.class);
		activity.startActivityForResult(intent, 100);
	}

}
