/*
 * Dialog button listener with an empty onClick: it holds the activity reference but takes no
 * action for any button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

final class NoOpDialogListener3 implements DialogInterface.OnClickListener {
    final FindPwdByMobileActivity activity;
    
    NoOpDialogListener3(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog,
            int which) {
    }
}
