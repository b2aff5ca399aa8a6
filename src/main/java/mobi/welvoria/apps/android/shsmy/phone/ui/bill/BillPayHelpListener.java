/*
 * Opens the payment help page at AppConfig.alipayHelpUrl with a VIEW intent. If no installed app
 * can handle the link, startActivity throws, and the catch drops the error, so nothing opens.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

final class BillPayHelpListener implements DialogInterface.OnClickListener {
    final BillPayActivity activity;
    BillPayHelpListener(BillPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        try {
            // 显示帮助页面
            Intent i = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(AppConfig.alipayHelpUrl));
            this.activity.startActivity(i);
        } catch (Exception e) {
        }
    }
}
