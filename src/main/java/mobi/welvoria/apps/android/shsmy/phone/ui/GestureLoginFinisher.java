package mobi.welvoria.apps.android.shsmy.phone.ui;

/**
 * Waits 200 ms on a background thread and then finishes the locus login activity held by its
 * owning listener. If the sleep is interrupted, the activity is finished sooner.
 */
class GestureLoginFinisher implements Runnable {

    final GestureLoginListener owner;

    GestureLoginFinisher(final GestureLoginListener gestureLoginListener) {
        owner = gestureLoginListener;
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
