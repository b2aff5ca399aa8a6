/*
 * Refreshes the SSDT list through NewsCache at once and posts it as message 2, the same reply the
 * delayed variant sends. The handler then ends header loading and replaces the adapter's items.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.SSDTInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class ShPublishReloadThread extends Thread {
	final ShPublishFragment fragment;
	
	ShPublishReloadThread(final ShPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		final List<SSDTInfo> news =  NewsCache.getInstance().refreshSsdt();
		
		Message msg = new Message();
		msg.what = 2;
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
