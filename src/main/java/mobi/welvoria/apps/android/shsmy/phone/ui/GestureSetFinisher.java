/*
 * Background runnable that pauses 200 ms and then finishes the gesture setup activity, which it
 * reaches through its owning click listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class GestureSetFinisher implements Runnable {
    final GestureSetClickListener owner;

    GestureSetFinisher(final GestureSetClickListener owner) {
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
