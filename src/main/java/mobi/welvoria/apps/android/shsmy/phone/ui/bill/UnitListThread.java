/*
 * Loads the list of service units through BillingService.getServiceList on its own thread. It then
 * posts the list to the given Handler in a message with what set to 0 and the List<UnitList> as
 * its object, for the receiving handler to cast back.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitList;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class UnitListThread extends Thread {

	final BillCompanyActivity activity;
	
	private final Handler handler;

	UnitListThread(BillCompanyActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		List<UnitList> list = BillingService.getInstance().getServiceList();
		Message obtainMessage = new Message();
		obtainMessage.what = 0;
		obtainMessage.obj = list;
		handler.sendMessage(obtainMessage);
	}
}
