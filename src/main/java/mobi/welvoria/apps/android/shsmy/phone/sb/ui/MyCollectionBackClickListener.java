/*
 * Handles a tap on the back control of the collection screen by calling finish on the
 * Sb_mycollection activity it was given.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

final class MyCollectionBackClickListener implements View.OnClickListener {
    final Sb_mycollection collectionActivity;

    MyCollectionBackClickListener(Sb_mycollection collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    public final void onClick(View v) {
        this.collectionActivity.finish();
    }
}
