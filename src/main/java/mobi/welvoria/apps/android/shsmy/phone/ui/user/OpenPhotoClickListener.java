/*
 * Click listener that opens UserPhotoActivity for a result under request code 100, so the
 * apply-info activity's result callback receives it with that code.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

final class OpenPhotoClickListener implements View.OnClickListener {
	final ApplyInfoActivity activity;

	OpenPhotoClickListener(ApplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, UserPhotoActivity.class);
		this.activity.startActivityForResult(intent, 100);
	}
}
