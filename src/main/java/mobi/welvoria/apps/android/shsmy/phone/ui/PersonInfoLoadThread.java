/*
 * Loads basic account info on a worker thread into the activity's userMap, then sends empty
 * message 0 to the activity's handler so it can read that map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * 用户信息加载线程
 *
 */
final class PersonInfoLoadThread extends Thread {

	final PersonInfoActivity activity;

	PersonInfoLoadThread(PersonInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.userMap = AccountService.getInstance().getBasicInfo();
		this.activity.handler.sendEmptyMessage(0);
	}

}
