/*
 * Dispatches clicks on the settings page by view id. Help opens AppConfig.helpUrl with a VIEW
 * intent, advice opens PersonAdviseActivity, update check starts a CheckUpdateThread, and
 * empty-cache shows a confirmation dialog wired to the clear-cache listeners. The ll_goremark row
 * has no action. The listener passes itself to the thread and the dialog listeners, which reach
 * the activity through its field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * A click event listener to process link buttons in Setting page. 
 */
final class PersonSettingClickListener implements View.OnClickListener {

    final PersonSettingActivity activity;// this activity

    PersonSettingClickListener(final PersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.ll_showhelp) {
            // Open the help page in a browser
            final String uri = AppConfig.helpUrl;
            final Intent intent = new Intent();
            // This is the standard ACTION_VIEW string, so the system picks an app able to open the
            // URL.
            intent.setAction("android.intent.action.VIEW");
            final Uri u = Uri.parse(uri);
            intent.setData(u);
            activity.startActivity(intent);
        } else if (id == R.id.ll_goremark) {
        } else if (id == R.id.ll_uploadadvise) {
            final Intent intent =
                    new Intent(activity, PersonAdviseActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.ll_checkupdate) {
            // The check runs on its own thread, and its outcome comes back through the activity's
            // messageHandler.
            new CheckUpdateThread(this).start();
        } else if (id == R.id.ll_emptycache) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示")
                    .setMessage("您确定要清除缓存数据?")
                    .setPositiveButton("确定", new ClearCacheConfirmListener(this))
                    .setNegativeButton("取消",
                            new ClearCacheCancelListener(this)).create()
                    .show();
        }
    }

}
