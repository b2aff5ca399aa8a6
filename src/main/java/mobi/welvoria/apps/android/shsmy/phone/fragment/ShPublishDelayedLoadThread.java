/*
 * Waits 200 ms, then refreshes the SSDT list through NewsCache and posts it as message 2.
 * ShPublishHandler treats that message as a finished header refresh and replaces the adapter's
 * items.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class ShPublishDelayedLoadThread extends Thread {
	private final long delayMillis;
	final ShPublishFragment fragment;

	ShPublishDelayedLoadThread(final ShPublishFragment fragment) {
		this.fragment = fragment;
		this.delayMillis = 200L;
	}

	@Override
	public final void run() {
		try {
			// An interrupt only cuts the wait short; the refresh still runs.
			Thread.sleep(this.delayMillis);
		} catch (InterruptedException ignored) {
		}

		final List<SSDTInfo> news = NewsCache.getInstance().refreshSsdt();

		Message msg = new Message();
		msg.what = 2;
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
