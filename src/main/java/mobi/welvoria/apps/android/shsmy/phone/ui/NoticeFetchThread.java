/*
 * Loads one notice by id from CommunityRepository on a background thread and posts it, null or
 * not, as msg.obj to the given handler; the message's what stays 0 and the handler decides how to
 * show it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.community.NoticeDataInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;

final class NoticeFetchThread extends Thread
{
	final CommunityNoticeDetailActivity activity;
	private final String noticeId;
	private final Handler handler;
	NoticeFetchThread(CommunityNoticeDetailActivity activity, String noticeId, Handler handler)
	{
		this.activity = activity;
		this.noticeId = noticeId;
		this.handler = handler;
	}

	public final void run()
	{
		NoticeDataInfo noticeInfo = CommunityRepository.getInstance().getNoticeInfo(this.noticeId);
		Message msg = new Message();
		msg.obj = noticeInfo;
		this.handler.sendMessage(msg);
	}
}
