/*
 * Fetches verification info for the given content on a worker thread and stores it in the
 * activity's settingsMap. It then sends an empty message to refreshHandler whose what is the type
 * given at construction, so the receiving handler can branch on that type.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * 查询信息线程
 *
 */
final class PersonInfoQueryThread extends Thread {

	final PersonInfoActivity activity;
	private final String content;
	private final int type;

	PersonInfoQueryThread(PersonInfoActivity activity, final String content,
			final int type) {
		super();
		this.activity = activity;
		this.content = content;
		this.type = type;
	}

	@Override
	public final void run() {
		this.activity.settingsMap = AccountService.getInstance().getVerifyInfo(this.content);
		final Message msg = new Message();
		msg.what = this.type;
		this.activity.refreshHandler.sendEmptyMessage(this.type);
	}

}
