/*
 * Opening the agreement link counts as agreeing: the click marks the register activity as agreed,
 * shows the checked image and refreshes the next button before launching AppActivity on the
 * agreement URL.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;

final class AgreementLinkClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    AgreementLinkClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.dealButton.setImageResource(R.drawable.img_bill_checked);
        activity.agreed = true;
        activity.updateNextButton();

        // Uses the same extras as the checkbox path, so both ways open the same agreement page.
        Intent it = new Intent(activity, AppActivity.class);
        it.putExtra("title", "用户注册服务协议");
        it.putExtra("webURL", AppConfig.userAgreementUrl);
        it.putExtra("urlFlag", false);
        activity.startActivity(it);
    }
}
