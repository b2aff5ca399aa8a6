/*
 * Click handler that empties idInput; the empty text reaches any TextWatcher on that field as a
 * zero-length edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class ClearIdCardClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   ClearIdCardClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.idInput.setText("");
    }

}
