/*
 * Gesture callback for the setup screen: each selected pattern overwrites the activity's password
 * field, which the save button later reads.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import mobi.welvoria.apps.android.shsmy.phone.views.LocusPatternListener;

class GestureSetListener implements LocusPatternListener {

    final LocusSetActivity activity;

    GestureSetListener(final LocusSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(String gesture) {
        activity.password = gesture;
    }
}
