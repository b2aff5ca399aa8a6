/*
 * Opens AppWebActivity with a title extra and with AppConfig.userAgreementUrl as the url extra.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

// 显示用户协议
final class ShowAgreementClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   ShowAgreementClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 显示协议页面
        String url = AppConfig.userAgreementUrl;
        Intent intent = new Intent(activity, AppWebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        // Request code 1001 identifies this launch when its result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 1001);
    }

}
