/*
 * Back button of the feedback screen; a click simply finishes the activity and returns to the
 * screen that launched it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 返回
 */
final class PersonAdviseBackListener implements View.OnClickListener {

	final PersonAdviseActivity activity;

	PersonAdviseBackListener(final PersonAdviseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
