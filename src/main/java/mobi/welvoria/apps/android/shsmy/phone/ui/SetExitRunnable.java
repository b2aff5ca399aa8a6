/*
 * Finishes the gesture setup activity from a background thread, waits 100 ms and then calls
 * System.exit(0). The exit runs even if finish or the sleep throws.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class SetExitRunnable implements Runnable {

    final SetExitDialogClickListener owner;

    SetExitRunnable(final SetExitDialogClickListener owner) {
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
