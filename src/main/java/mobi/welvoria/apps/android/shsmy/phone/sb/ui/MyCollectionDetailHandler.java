/*
 * Applies result codes from the load and submit runnables of Sb_mycollection_det on the handler's
 * thread. Codes 1, 2, 5 and 6 close appointProgress, and codes 3 and 4 close loadingDialog. Codes
 * 1 and 5 then open another screen, code 3 fills the address spinner, and codes 2, 4 and 6 show a
 * message. Codes not in the switch are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;

final class MyCollectionDetailHandler extends Handler {
    final Sb_mycollection_det detailActivity;

    MyCollectionDetailHandler(Sb_mycollection_det detailActivity) {
        this.detailActivity = detailActivity;
    }

    public final void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            // The submit runnable stores orderId before it sends code 1, so the value is already
            // set when it is put into the Sb_appoint_remind intent.
            case 1:
                this.detailActivity.appointProgress.dismiss();
                intent = new Intent(this.detailActivity, Sb_appoint_remind.class);
                intent.putExtra("orderId", this.detailActivity.orderId);
                this.detailActivity.startActivityForResult(intent, 1001);
                break;
            case 2:
                this.detailActivity.appointProgress.dismiss();
                // msg.obj must be non-null here; the submit runnable sets it to the server's
                // message text.
                AppUtils.showAlertDialog(this.detailActivity.context, "提示", msg.obj.toString(), "确定");
                break;
            case 3:
                this.detailActivity.loadingDialog.dismiss();
                // Code 3 is sent only after the organ-list rows have been parsed, so the lists
                // exist before the spinner is populated.
                this.detailActivity.populateAddressSpinner();
                break;
            case 4:
                this.detailActivity.loadingDialog.dismiss();
                Toast.makeText(this.detailActivity.context, "请检查网络连接并且测试阶段请选择闸北区", Toast.LENGTH_LONG).show();
                break;
            case 5:
                this.detailActivity.appointProgress.dismiss();
                intent = new Intent(this.detailActivity.context, Sb_appointment.class);
                this.detailActivity.startActivityForResult(intent, 1020);
                break;
            case 6:
                this.detailActivity.appointProgress.dismiss();
                Toast.makeText(this.detailActivity.context, "获取服务失败", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
