/*
 * Wraps the notice list response; its data field holds the NoticeDataInfo items.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

import java.util.List;

/**
 * 社区公告列表（/live/notice/detail2）
 */
public class CommunityNoticeInfo {

	private List<NoticeDataInfo> data;

	public List<NoticeDataInfo> getData() {
		return data;
	}
}
