/*
 * Closes the barcode screen when its back control is tapped, by finishing the BarCodeActivity it
 * was built with.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BarCodeBackListener implements View.OnClickListener {
    final BarCodeActivity activity;

    BarCodeBackListener(BarCodeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
