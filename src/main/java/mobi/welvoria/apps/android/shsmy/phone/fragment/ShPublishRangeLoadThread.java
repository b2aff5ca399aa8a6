/*
 * Fetches the SSDT entries for a time window from NewsCache and posts them as message 4.
 * ShPublishHandler ends footer loading on that message and appends the entries to the existing
 * adapter. The start and end bounds are passed through unchanged.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class ShPublishRangeLoadThread extends Thread {
	private final long endTime;
	private final long startTime;
	final ShPublishFragment fragment;

	ShPublishRangeLoadThread(final ShPublishFragment fragment,
			final long startTime, final long endTime) {
		this.fragment = fragment;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public final void run() {
		List<SSDTInfo> news = NewsCache.getInstance().fetchSsdtPage(
				this.startTime, this.endTime);

		Message msg = new Message();
		msg.what = 4;
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
