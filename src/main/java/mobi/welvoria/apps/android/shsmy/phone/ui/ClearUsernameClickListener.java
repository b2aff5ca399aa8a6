/*
 * Click handler that empties userNameInput; the empty text reaches any TextWatcher on that field
 * as a zero-length edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class ClearUsernameClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   ClearUsernameClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.userNameInput.setText("");
    }
}
