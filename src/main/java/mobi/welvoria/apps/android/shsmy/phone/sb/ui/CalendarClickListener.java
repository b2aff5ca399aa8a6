/*
 * Opens CalendarActivity so the user can pick a date when the date field is tapped, using request
 * code 100 in both branches.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.CalendarActivity;

/**
日期栏点击事件
 */
final class CalendarClickListener implements View.OnClickListener {
    final Sb_mycollection_det owner;

    CalendarClickListener(Sb_mycollection_det owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        //扩展检索预约日期处理
        if(owner.serviceType.equals("AFFAIR_SERVICE") && owner.getIntent().getStringExtra("proxyService") != null && owner.getIntent().getStringExtra("proxyService").equals("")){
            Intent intent = new Intent(owner.context,CalendarActivity.class);
            Log.i("点击日期栏", "点击");
            owner.startActivityForResult(intent, 100);
        }
        //社区服务预约日期处理
        else if(owner.serviceType.equals("OTHER_SERVICE")){
            Intent intent = new Intent(owner.context,CalendarActivity.class);
            Log.i("点击日期栏", "点击");
            owner.startActivityForResult(intent, 100);
        }
    }
}
