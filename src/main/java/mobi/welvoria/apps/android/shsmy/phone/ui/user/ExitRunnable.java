/*
 * Finishes the login activity, waits 100 ms and then calls System.exit(0); an exception from
 * either step is swallowed, so the exit still runs.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

final class ExitRunnable implements Runnable {
	
	// listener
	final ExitConfirmListener exitListener;
	
	ExitRunnable(final ExitConfirmListener _exitListener){
		this.exitListener = _exitListener;
	}
	
	@Override
	public void run() {
		try {
			exitListener.activity.finish();
			
			Thread.sleep(100);
		} catch (Exception e) {
		}
					
		// exit the process
		System.exit(0);
	}
}
