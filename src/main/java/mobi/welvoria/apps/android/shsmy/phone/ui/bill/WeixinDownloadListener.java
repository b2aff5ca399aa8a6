package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

/**
 * Opens the WeChat website in a browser, so the user can install it. If no activity can handle it,
 * the error is ignored.
 */
final class WeixinDownloadListener implements DialogInterface.OnClickListener {
    final BillPayActivity activity;
    WeixinDownloadListener(BillPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Any exception is swallowed, including the case of no app to handle the view intent. The
        // button then does nothing.
        try {
            Intent i = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(AppConfig.weixinSiteUrl));
            this.activity.startActivity(i);
        } catch (Exception e) {
        }
    }
}
