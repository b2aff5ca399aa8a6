/*
 * Runnable that sleeps 200 ms and then finishes the locus login activity, reached through its
 * owning retry listener, ignoring interruptions.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class PasswordRetryFinisher implements Runnable {
    final PasswordMaxRetryListener owner;

    PasswordRetryFinisher(final PasswordMaxRetryListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            // ignore exception
        }
        owner.activity.finish();
    }
}
