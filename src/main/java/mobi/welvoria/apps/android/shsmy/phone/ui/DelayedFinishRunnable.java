/*
 * Waits 200 ms on its own thread and then finishes the LocusLoginActivity held by the listener; an
 * interrupted sleep is ignored and the finish still happens.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

final class DelayedFinishRunnable implements Runnable {
	final LocusLoginClickListener parent;

	DelayedFinishRunnable(final LocusLoginClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			Thread.sleep(200L);
		} catch (final Exception e) {
		}
		this.parent.activity.finish();
	}
}
