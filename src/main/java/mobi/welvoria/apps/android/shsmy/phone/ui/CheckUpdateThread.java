/*
 * Runs the update check off the UI thread for the settings page; when the check returns false it
 * posts message 0 to the settings activity's handler, which shows the latest-version toast on that
 * handler's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import com.welvoria.mobile.base.core.service.update.CheckUpdateService;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

final class CheckUpdateThread extends Thread{
    /**
     * The settings click listener that started this thread; its activity field supplies the
     * context, the app name resource and messageHandler.
     */
    final PersonSettingClickListener activity;
    
    CheckUpdateThread(final PersonSettingClickListener activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run(){
        final String uri = AppConfig.checkUpdateUrl;
        if(!CheckUpdateService.getInstance().checkUpdateInfo(activity.activity, activity.activity.getResources()
                .getString(R.string.app_name), uri, null, null)){
            // No update found: report that this is the latest version
            activity.activity.messageHandler.sendEmptyMessage(0);
        } 
    }
}
