/*
 * Callback for a dialog's answer: the positive choice passes the chosen Task, and the negative
 * choice passes the dialog itself.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.support.v4.app.DialogFragment;

import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;

public interface NoticeDialogListener {
    public void onDialogPositiveClick(Task data);
    public void onDialogNegativeClick(DialogFragment dialog);
}
