/*
 * Back button of the person-info screen; a click finishes the activity and sets no result for the
 * caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 返回
 *
 */
final class PersonInfoBackListener implements View.OnClickListener {

	final PersonInfoActivity activity;

	PersonInfoBackListener(PersonInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
