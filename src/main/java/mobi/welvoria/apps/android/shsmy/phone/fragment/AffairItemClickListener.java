/*
 * Opens the Sb_expandable screen for a tapped hot-affair row, passing that row's affairstype and
 * affairsname as extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.apps.android.shsmy.phone.sb.po.HotAffairInfo;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_expandable;

final class AffairItemClickListener
        implements AdapterView.OnItemClickListener {
    AffairItemClickListener(GovernmentFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, Sb_expandable.class);
        // The list position indexes hotAffairs directly, so the list must hold the same rows in
        // the same order as the adapter that LoadHotAffairsTask builds from it.
        intent.putExtra("affairstype", ((HotAffairInfo) fragment.hotAffairs.get(position)).getAffairstype());
        intent.putExtra("affairsname", ((HotAffairInfo) fragment.hotAffairs.get(position)).getAffairsname());
        fragment.startActivity(intent);
    }

    private final GovernmentFragment fragment;
}
