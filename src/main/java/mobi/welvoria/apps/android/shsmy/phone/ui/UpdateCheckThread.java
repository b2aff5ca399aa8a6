/*
 * Runs the update check off the main thread for WelcomeActivity, passing the app name, the
 * configured check URL and the activity's dialog listener to CheckUpdateService.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import com.welvoria.mobile.base.core.service.update.CheckUpdateService;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

final class UpdateCheckThread extends Thread {
    UpdateCheckThread(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String url = AppConfig.checkUpdateUrl;
        CheckUpdateService service = CheckUpdateService.getInstance();
        boolean result = service.checkUpdateInfo(this.activity, this.activity.getResources().getString(R.string.app_name), url, null, this.activity.dialogClickListener);
        // A false result sends an empty message to the activity's handler, which WelcomeHandler
        // turns into launchAfterDelay; on true nothing is sent from here.
        if (!result) this.activity.handler.sendEmptyMessage(0);
    }

    final WelcomeActivity activity;
}
