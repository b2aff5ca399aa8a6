/*
 * Clears the activity's password view, opens LoginActivity, then finishes LocusLoginActivity 200
 * ms later through DelayedFinishRunnable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;

final class LocusLoginClickListener implements View.OnClickListener {
	final LocusLoginActivity activity;

	LocusLoginClickListener(final LocusLoginActivity locusLoginActivity) {
		this.activity = locusLoginActivity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.clearPasswordView();
		this.activity.startActivity(new Intent(this.activity,
				LoginActivity.class));
		// The finish is deferred to another thread, so it happens after startActivity has
		// returned.
		new Thread(new DelayedFinishRunnable(this)).start();
	}
}
