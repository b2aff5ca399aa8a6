/*
 * On the dialog's negative button, finishes CommunitySelectActivity and then clears its canExit
 * flag. finish only requests closing, so the flag is still written.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

final class DialogNegativeListener
        implements DialogInterface.OnClickListener
{
    final CommunitySelectActivity activity;

    DialogNegativeListener(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
        activity.canExit = false;
    }
}
