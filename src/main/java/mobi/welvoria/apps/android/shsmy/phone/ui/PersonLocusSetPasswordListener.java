/*
 * Stores each pattern value the locus view reports in the activity's locusPassword field, so the
 * latest drawn pattern overwrites any earlier one.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import mobi.welvoria.apps.android.shsmy.phone.views.LocusPatternListener;

/**
 * 手势设置监听
 *
 */
final class PersonLocusSetPasswordListener implements LocusPatternListener {

	final PersonLocusSetActivity activity;

	PersonLocusSetPasswordListener(final PersonLocusSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueSelected(final String password) {
		this.activity.locusPassword = password;
	}

}
