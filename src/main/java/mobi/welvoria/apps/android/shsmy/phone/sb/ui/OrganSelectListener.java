/*
 * Records the organ code for the selected spinner row, taking the code at the same position in
 * owner.cachedItems so OrderSubmitTask sends it as organcode.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;
import android.widget.AdapterView;

/**
办事机构点击事件
 */
final class OrganSelectListener implements AdapterView.OnItemSelectedListener {
    final Sb_mycollection_det owner;

    OrganSelectListener(Sb_mycollection_det owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1,
                                     int arg2, long arg3) {
        String code = owner.cachedItems.get(arg2);
        owner.organCode = code;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
