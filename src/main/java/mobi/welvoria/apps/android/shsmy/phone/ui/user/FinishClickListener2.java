/*
 * Click listener that closes its ApplyInfoActivity by calling finish(), with no other checks or
 * side effects.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
    final ApplyInfoActivity activity;

    FinishClickListener2(ApplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
