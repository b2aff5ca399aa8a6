/*
 * Reacts to organ loading results on the handler's thread. Message 1 clears the old organ data and
 * shows the office list, 2 and 3 show a toast, and all three close loadingDialog; other codes are
 * ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class WorkingOfficeHandler extends Handler {
    final Sb_workingoffice owner;

    /**
     * 线程消息通知处理
     */
    WorkingOfficeHandler(Sb_workingoffice owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what){
            //加载完成,刷新机构列表
            case 1:
                owner.loadingDialog.dismiss();
                owner.clearOrganData();
                owner.showOfficeList();
                break;
            //网络连接超时
            case 2:
                owner.loadingDialog.dismiss();
                Toast.makeText(owner.context, "网络连接超时", Toast.LENGTH_LONG).show();
                break;
            //无办事机构
            case 3:
                // Case 3 also calls clearOrganData but does not call showOfficeList.
                owner.clearOrganData();
                owner.loadingDialog.dismiss();
                Toast.makeText(owner.context, "未找到符合条件的办事机构", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
