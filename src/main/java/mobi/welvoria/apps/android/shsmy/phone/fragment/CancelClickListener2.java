/*
 * Dialog button listener whose click does nothing beyond the dialog's own default dismissal.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {
    final MyPortalFragment fragment;

    CancelClickListener2(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
