/*
 * Dialog button listener that restarts payment by calling preparePay with the account, company and
 * type captured when the dialog was built. Any exception from preparePay is dropped silently.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class PayRetryClickListener implements DialogInterface.OnClickListener {
	final BillPayActivity activity;
	private final String account;
	private final String companyId;
	private final String type;

	PayRetryClickListener(BillPayActivity activity, String account,
			String companyId, String type) {
		this.activity = activity;
		this.account = account;
		this.companyId = companyId;
		this.type = type;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			activity.preparePay(this.account, this.companyId, this.type);
		} catch (Exception e) {
			return;
		}
	}
}
