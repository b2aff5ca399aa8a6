/*
 * Calls getBasicInfo on a worker thread and discards the returned value, so nothing on the
 * activity is set or notified.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * 用户信息预取线程
 *
 */
final class PersonInfoPrefetchThread extends Thread {

	final PersonInfoActivity activity;

	PersonInfoPrefetchThread(PersonInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		AccountService.getInstance().getBasicInfo();
	}

}
