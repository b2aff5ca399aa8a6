/*
 * Runnable whose only step is to start the portal fragment's background block load.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

final class RefreshRunnable implements Runnable {
    final MyPortalFragment fragment;

    RefreshRunnable(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void run() {
        fragment.loadBlocksInBackground();
    }
}
