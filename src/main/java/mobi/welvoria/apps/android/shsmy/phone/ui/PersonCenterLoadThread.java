/*
 * Fetches basic account info on a worker thread and stores it in the activity's dataMap. It then
 * posts empty message 0 to refreshHandler so the map is read on that handler's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * 用户信息加载线程
 *
 */
final class PersonCenterLoadThread extends Thread {

	final PersonCenterActivity activity;

	PersonCenterLoadThread(PersonCenterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.dataMap = AccountService.getInstance().getBasicInfo();
		this.activity.refreshHandler.sendEmptyMessage(0);
	}

}
