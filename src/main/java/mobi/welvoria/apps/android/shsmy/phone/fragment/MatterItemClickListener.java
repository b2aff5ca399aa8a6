/*
 * Opens a screen for a tapped grid cell in GovernmentFragment. Cell 8 opens Sb_mycollection, and
 * every other cell opens Sb_matter_list with that cell's lineTitles entry as line. Both screens
 * get the cell's gridTitles entry as title.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_matter_list;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection;

final class MatterItemClickListener
        implements AdapterView.OnItemClickListener {
    MatterItemClickListener(GovernmentFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent;
        if (position != 8) {
            intent = new Intent(fragment.context, Sb_matter_list.class);
            // lineTitles is read only for cells other than 8, while gridTitles must have an entry
            // for every position.
            intent.putExtra("line", fragment.lineTitles[position]);
        } else {
            intent = new Intent(fragment.context, Sb_mycollection.class);
        }
        intent.putExtra("title", fragment.gridTitles[position]);
        fragment.startActivity(intent);
    }

    private final GovernmentFragment fragment;
}
