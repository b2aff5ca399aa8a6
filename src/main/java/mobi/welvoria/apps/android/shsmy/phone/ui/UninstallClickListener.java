/*
 * Dialog button handler that opens the system uninstall screen for the same fixed package
 * PackageRemovedReceiver waits for; which button was pressed is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UninstallClickListener implements DialogInterface.OnClickListener {
    UninstallClickListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // ACTION_DELETE takes the package to remove as a URI with the "package:" scheme.
        Uri packageURI = Uri.parse("package:mobi.welvoria.apps.android.shsm.phone");
        //创建Intent意图
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        //执行卸载程序
        activity.startActivity(intent);
    }

    final WelcomeActivity activity;
}
