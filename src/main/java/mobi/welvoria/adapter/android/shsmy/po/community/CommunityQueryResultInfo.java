/*
 * Wraps the community query response as a single list field with a getter.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

import java.util.List;

/**
 * 社区查询结果（/live/society/list、/live/society/list2）
 */
public class CommunityQueryResultInfo {

	// 按类别分组的社区列表
	private List<CommunityQueryResultItem> data;

	public List<CommunityQueryResultItem> getData() {
		return data;
	}
}
