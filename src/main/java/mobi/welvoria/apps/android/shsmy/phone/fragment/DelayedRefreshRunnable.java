/*
 * Runnable that reloads the portal data, either right away or after a one-second pause.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

final class DelayedRefreshRunnable implements Runnable {
    private final boolean delayed;
    final MyPortalFragment fragment;

    DelayedRefreshRunnable(MyPortalFragment myPortalFragment, boolean delayed) {
        super();
        this.fragment = myPortalFragment;
        this.delayed = delayed;
    }

    @Override
    public final void run() {
    	
        if (this.delayed) {
            try {
                // The pause blocks whichever thread runs this. An interrupt ends it early, and the
                // load still runs.
                Thread.sleep(1000);
            } catch (InterruptedException e2) {
            }
            fragment.loadPortalData();
        } else {
            fragment.loadPortalData();
        }
    }
}
