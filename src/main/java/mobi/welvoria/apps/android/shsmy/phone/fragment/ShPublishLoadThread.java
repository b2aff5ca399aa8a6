/*
 * Initial SSDT load: a cached list is posted as message 1, so the handler then starts a sync. When
 * the cache returns null, a fresh list is fetched and posted as message 3, which skips that sync.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class ShPublishLoadThread extends Thread {
	final ShPublishFragment fragment;
	
	ShPublishLoadThread(final ShPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		List<SSDTInfo> news = NewsCache.getInstance().loadSsdtCache();
		if (news == null) {
			news = NewsCache.getInstance().refreshSsdt();
			msg.what = 3;
		} else {
			msg.what = 1;
		}
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
