/*
 * Runnable that sleeps 200 ms off the UI thread and then finishes the given locus login activity,
 * ignoring any interruption.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class LoginFinisher implements Runnable {
    final LocusLoginActivity activity;

    LoginFinisher(final LocusLoginActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            // ignore exception
        }
        activity.finish();
    }
}
