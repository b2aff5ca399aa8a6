/*
 * Turns background-load results into UI updates on Sb_appoint_certificate, running on the thread
 * whose Looper it was created with. Message 1 closes progressDialog and fills the views; message 2
 * closes progressDialog and shows a long toast; any other code is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class AppointCertificateHandler extends Handler {
    final Sb_appoint_certificate certificateActivity;

    AppointCertificateHandler(Sb_appoint_certificate certificateActivity) {
        this.certificateActivity = certificateActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.certificateActivity.progressDialog.dismiss();
                this.certificateActivity.fillViews();
                break;
            case 2:
                this.certificateActivity.progressDialog.dismiss();
                Toast.makeText(this.certificateActivity.context, "网络连接失败", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
