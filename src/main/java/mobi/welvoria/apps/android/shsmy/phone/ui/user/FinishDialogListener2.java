/*
 * Dialog button listener that finishes the password-recovery activity, ignoring which button was
 * pressed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class FinishDialogListener2 implements DialogInterface.OnClickListener {
    final FindPwdByMobileActivity activity;

    FinishDialogListener2(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which) {
        activity.finish();
    }
}
