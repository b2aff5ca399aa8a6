/*
 * Responds to a district choice in the spinner by showing a loading dialog, recording the
 * district's code in owner.lastRegion and starting owner.loadRunnable on a new thread, then
 * storing the district's name in owner.areaName.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
办事类型点击选中事件
 */
final class AffairTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final Sb_mycollection_det owner;

    AffairTypeSelectListener(Sb_mycollection_det owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1,
                                     int arg2, long arg3) {
        Log.i("itemSelected", "itemSelected");
        // A new dialog is created on every selection; the load thread starts once lastRegion
        // names the selected district.
        owner.loadingDialog = new ProgressDialog(owner.context);
        owner.loadingDialog.setMessage("加载中...");
        owner.loadingDialog.setCanceledOnTouchOutside(false);
        owner.loadingDialog.show();

        // districtCodes and districtNames are read at the same spinner position, so both static
        // arrays must list districts in the spinner's order.
        String districtCode = Sb_mycollection_det.districtCodes[arg2];
        owner.lastRegion = districtCode;
        new Thread(owner.loadRunnable).start();

        String districtName = Sb_mycollection_det.districtNames[arg2];
        owner.areaName = districtName;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
