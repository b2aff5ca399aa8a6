/*
 * Click handler that passes the tap to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

// 返回
final class BackClickListener3 implements View.OnClickListener {

    final RegisterActivity activity;

   BackClickListener3(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.onBackPressed();
    }
}
