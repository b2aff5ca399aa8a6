/*
 * Switches the matter list to the tapped street by storing that street's line, highlighting the
 * row and reloading matters in the background.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 街道列表项单击事件响应
 */
final class StreetSelectListener implements AdapterView.OnItemClickListener {
    final Sb_street_matter_list owner;

    StreetSelectListener(Sb_street_matter_list owner) {
        this.owner = owner;
    }

    /**
     * 选择不同的街道后刷新办事列表
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // currentLine must be set before the thread starts, because StreetMatterLoadTask reads it
        // to build its URL.
        owner.currentLine = owner.lineItems[position];
        owner.adapter.setSelectedIndex(position);
        owner.adapter.notifyDataSetInvalidated();
        owner.showLoadingDialog();

        new Thread(owner.loadRunnable).start();
    }
}
