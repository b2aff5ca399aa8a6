/*
 * Flips the register activity's agreed flag and checkbox image on each click, then asks the
 * activity to refresh its next button from that flag.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;

final class AgreementCheckClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    AgreementCheckClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (!activity.agreed) {
            activity.dealButton.setImageResource(R.drawable.img_bill_checked);
            activity.agreed = true;
        } else {
            activity.dealButton.setImageResource(R.drawable.img_bill_unchecked);
            activity.agreed = false;
        }

        // Runs only when a submit is pending and this click turned agreement on: the pending state
        // is cleared first, then the agreement page opens in AppActivity with a title, the
        // agreement URL and urlFlag false.
        if (activity.submitting && activity.agreed) {
            UserRegisterActivity.clearSubmitting(activity);
            Intent it = new Intent(activity, AppActivity.class);
            it.putExtra("title", "用户注册服务协议");
            it.putExtra("webURL", AppConfig.userAgreementUrl);
            it.putExtra("urlFlag", false);
            activity.startActivity(it);
        }

        activity.updateNextButton();
    }
}
