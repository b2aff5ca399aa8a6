/*
 * Click handler whose onClick does nothing; the stored activity is not read here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener {

    final RegisterActivity activity;

   NoOpClickListener2(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }
}
