/*
 * Click listener that asks the activity to send a new code to the number already held in its
 * mobile field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ResendCodeClickListener2 implements View.OnClickListener {

    final FindPwdByMobileActivity activity;
    
    ResendCodeClickListener2(FindPwdByMobileActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.sendCode(activity.mobile);
    }

}
