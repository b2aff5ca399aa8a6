/*
 * Back button of the gesture setup screen; a click finishes the activity without setting any
 * result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 返回
 *
 */
final class PersonLocusSetBackListener implements View.OnClickListener {

	final PersonLocusSetActivity activity;

	PersonLocusSetBackListener(final PersonLocusSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
