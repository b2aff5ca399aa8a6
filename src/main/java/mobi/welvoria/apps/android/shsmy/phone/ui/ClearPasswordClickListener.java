/*
 * Click handler that empties passwordInput; the empty text reaches any TextWatcher on that field
 * as a zero-length edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class ClearPasswordClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   ClearPasswordClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.passwordInput.setText("");
    }
}
