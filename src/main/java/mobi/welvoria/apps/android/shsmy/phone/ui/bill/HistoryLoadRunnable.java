/*
 * Starts the initial history load with code 100, optionally after a one-second pause.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

final class HistoryLoadRunnable implements Runnable {
	
	private final boolean delayed;

	final BillHistoryActivity activity;
	
	HistoryLoadRunnable( BillHistoryActivity activity,
			boolean delayed ) {
		this.activity = activity;
		this.delayed = delayed;
	}
	
	@Override
	public final void run() {
		if( delayed ) {
			try {
				// The sleep blocks whichever thread runs this runnable. An interruption is ignored
				// and the load still happens.
				Thread.sleep(1000);
			} catch (InterruptedException e) { }
			BillHistoryActivity.loadPage(activity, 100);
		} else {
			BillHistoryActivity.loadPage(activity, 100);
		}
	}
}
