/*
 * Opening the agreement page also counts as accepting it. The click checks the box, sets
 * available, and enables the confirm layout only if no subscribe request holds the lock. It then
 * opens AppActivity on AppConfig.billingUrl with the agreement title.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;

final class AgreementClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	AgreementClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.dealButton.setImageResource(R.drawable.img_bill_checked);
		activity.available = true;
		// This is the same enable rule the toggle and subscribe listeners use: the form must be
		// unlocked and the agreement accepted.
		activity.okLayout.setEnabled(!activity.locked
						&& activity.available);
		Intent it = new Intent(activity,
				AppActivity.class);
		it.putExtra("title", "电子账单服务协议");
		it.putExtra("webURL", AppConfig.billingUrl);
		it.putExtra("urlFlag", false);
		activity.startActivity(it);
	}
}
