/*
 * Calls BillingService.unsubscribeBill for the given account and company id on a worker thread. It
 * posts the returned map to the handler with what 0, and UnsubscribeResultHandler reads the map's
 * success and message entries.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillSfQueryThread extends Thread {

	private final String account;
	
	private final String companyId;
	
	private final Handler handler;

	final BillDetail_SFActivity activity;
	
	BillSfQueryThread( BillDetail_SFActivity activity,
			String account, String companyId, Handler handler ) {
		this.activity = activity;
		this.account = account;
		this.companyId = companyId;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Map<String, Object> result = BillingService.getInstance().
				unsubscribeBill( account, companyId );

		// A null map is posted unchanged, and the handler then skips it without any feedback.
		Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		handler.sendMessage( msg );
	}
}
