/*
 * Waits one second on its own thread and then finishes the locus login activity held by the owning
 * click listener; interruptions are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

class OtherUserLoginFinisher implements Runnable {
    final OtherUserLoginClickListener owner;

    OtherUserLoginFinisher(final OtherUserLoginClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            // ignore exception
        }
        owner.activity.finish();
    }
}
