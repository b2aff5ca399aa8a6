/*
 * Background runnable that waits one second and then ends the process with System.exit(0). If the
 * sleep is interrupted, the exit comes sooner.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class MainExitRunnable implements Runnable {

    final MainExitDialogClickListener owner;

    MainExitRunnable(final MainExitDialogClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            // ignore
        }
        System.exit(0);
    }
}
