/*
 * Click handler that empties the confirm-password field retryPasswordInput; setting empty text
 * also fires any TextWatcher attached to that field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class ClearConfirmPasswordClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   ClearConfirmPasswordClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.retryPasswordInput.setText("");
    }
}
