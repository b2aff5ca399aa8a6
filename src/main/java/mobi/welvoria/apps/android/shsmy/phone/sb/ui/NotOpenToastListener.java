/*
 * Click listener that shows a long toast saying the feature is not yet open. It uses the
 * Sb_workingoffice activity as the context.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 未开放功能的Listener
 */
final class NotOpenToastListener implements View.OnClickListener {
    final Sb_workingoffice workingOffice;

    NotOpenToastListener(Sb_workingoffice owner) {
        workingOffice = owner;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(workingOffice, "该功能尚未开放，敬请期待！",
                Toast.LENGTH_LONG).show();
    }
}
