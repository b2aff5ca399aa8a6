/*
 * Fills the portal header from fragment.extras whenever a message arrives, whatever its code. It
 * then re-posts refreshTask after userInfoIntervalMs, so the cycle continues even when extras is
 * null.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

final class UserInfoHandler extends Handler {
    final MyPortalFragment fragment;

    UserInfoHandler(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (fragment.extras != null) {
            // Each value is read by key and converted with toString or a Boolean cast. A missing
            // key or a wrong type throws, the catch swallows it, and the fields after it keep
            // their old text.
            try {
                fragment.usernameView.setText(fragment.extras.get("nickName").toString());
                fragment.mailView.setText(fragment.extras.get("mailnum").toString());
                fragment.scoreView.setText(fragment.extras.get("jifen").toString());
                String portrait = fragment.extras.get("headpic").toString();
                ImageCache.displayImage(fragment.getActivity(), fragment.headImage, portrait);
                fragment.communityDetail.setText("\u6211\u7684\u9884\u7ea6" + fragment.appointmentCount + "\u4ef6");
                boolean isJoin = (Boolean) fragment.extras.get("isjoin");
                // When isjoin is true, the title joins a fixed prefix with county_name and the
                // subtitle shows society. Otherwise both show fixed texts.
                if (isJoin) {
                    fragment.communityTitle.setText("\u4e0a\u6d77\u2022" + fragment.extras.get("county_name").toString());
                    fragment.communitySubtitle.setText(fragment.extras.get("society").toString());
                } else {
                    fragment.communityTitle.setText("\u6211\u7684\u793e\u533a");
                    fragment.communitySubtitle.setText("\u9009\u62e9\u6240\u5728\u793e\u533a");
                }
            } catch (Exception e) {
            }
        }
        fragment.uiHandler.postDelayed(fragment.refreshTask, AppConfig.userInfoIntervalMs);
    }
}
