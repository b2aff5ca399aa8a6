/*
 * Asks for confirmation on a long press in MineFragment's list and hands the pressed position to
 * DeleteConfirmListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class MineItemLongClickListener
        implements android.widget.AdapterView.OnItemLongClickListener {
    MineItemLongClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        (new AlertDialog.Builder(view.getContext())).setTitle("\u786e\u8ba4").setMessage("\u786e\u5b9a\u5220\u9664\uff1f").setPositiveButton("\u662f", new DeleteConfirmListener(this, position)).setNegativeButton("\u5426", null).show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

    /**
     * Package-visible so that DeleteConfirmListener can reach the fragment through this listener.
     */
    final MineFragment fragment;
}
