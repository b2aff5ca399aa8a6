/*
 * On the dialog's positive button, only sets canExit on CommunitySelectActivity; nothing else is
 * done here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

final class DialogPositiveListener
        implements DialogInterface.OnClickListener
{
    final CommunitySelectActivity activity;

    DialogPositiveListener(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.canExit = true;
    }
}
