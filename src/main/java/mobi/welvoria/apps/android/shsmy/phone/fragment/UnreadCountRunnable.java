/*
 * Each run starts a new CountFetchThread, so the count fetch never runs on the thread that posted
 * this.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

final class UnreadCountRunnable implements Runnable {
    final NavigationFragment fragment;

   UnreadCountRunnable(NavigationFragment navigationFragment) {
        super();
        this.fragment = navigationFragment;
    }

    @Override
    public final void run() {
        new CountFetchThread(this).start();
    }
}
