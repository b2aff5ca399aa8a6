/*
 * Click listener that finishes the Sb_workingoffice screen it was created with.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

/**
 * 关闭当前Activity的Listener
 */
final class CloseClickListener implements View.OnClickListener {
    final Sb_workingoffice workingOffice;

    CloseClickListener(Sb_workingoffice owner) {
        workingOffice = owner;
    }

    @Override
    public final void onClick(View v) {
        workingOffice.finish();
    }
}
