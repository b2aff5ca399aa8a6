/*
 * Finishes the locus login activity from a background thread, waits 100 ms and then ends the whole
 * process with System.exit(0). The exit runs even if finish or the sleep throws.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class LogoutExitRunnable implements Runnable {
    final LogoutDialogClickListener owner;

    LogoutExitRunnable(final LogoutDialogClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            owner.activity.finish();
            Thread.sleep(100);
        } catch (Exception e) {
            // ignore exception
        }
        System.exit(0);
    }
}
