/*
 * Routes clicks on the security page's rows by view id. The password row opens PersonPassActivity,
 * and the ll_modifylocuspass row opens PersonLocusSetActivity for request code 1000. The
 * mobile-binding row opens either the change-binding or the first-binding screen for request code
 * 2000. The device-management row and unknown ids do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserBindChangeMobileActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserBindMobileActivity;

/**
 * A click event listener to process link buttons in Secure page.
 */
final class PersonSecureClickListener implements View.OnClickListener {
    final PersonSecureActivity activity;// this activity

    PersonSecureClickListener(final PersonSecureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.ll_modifypass) {
            final Intent intent = new Intent(activity, PersonPassActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.ll_modifylocuspass) {
            final Intent intent =
                    new Intent(activity, PersonLocusSetActivity.class);
            // Request code 1000 here and 2000 for both binding screens are the codes the
            // activity's result callback receives.
            activity.startActivityForResult(intent, 1000);
        } else if (id == R.id.ll_bindmobile) {
            final UserSession session = UserSession.getInstance();// 获取单例
            final UserInfo user = session.loadUserInfo();// 获取用户信息实体对象

            // When the session holds no user info, the binding click does nothing.
            if (user != null) {
                // The choice rests on the label currently shown in bindStatusView. The bound text
                // leads to the change screen with username and mobile; any other text leads to the
                // first-binding screen with username only.
                if (activity.bindStatusView.getText().toString()
                        .equalsIgnoreCase("已绑定")) {
                    final Intent intent =
                            new Intent(activity,
                                    UserBindChangeMobileActivity.class);
                    intent.putExtra("username", user.getUsername());
                    intent.putExtra("mobile", user.getMobile());
                    activity.startActivityForResult(intent, 2000);
                } else {
                    final Intent intent =
                            new Intent(activity, UserBindMobileActivity.class);
                    intent.putExtra("username", user.getUsername());
                    activity.startActivityForResult(intent, 2000);
                }
            }
        } else if (id == R.id.ll_devicemanage) {
        }
    }

}
