/*
 * Negative-button handler for the clear-cache confirmation dialog built by the settings click
 * listener: it only shows a long toast saying clearing was cancelled, and no stored data is
 * touched.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    
    final PersonSettingClickListener activity;
    
    ClearCacheCancelListener(final PersonSettingClickListener activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Toast toast = ToastUtils.showToast(activity.activity, "清除缓存数据动作取消", Toast.LENGTH_LONG);
        toast.show();
    }

}
