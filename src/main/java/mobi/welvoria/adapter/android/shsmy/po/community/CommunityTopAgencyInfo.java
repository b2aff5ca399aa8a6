/*
 * Wraps the top service category response: a status string compared as text, and the list of
 * categories.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

import java.util.List;

/**
 * 置顶服务类别（/live/service/top/list）
 */
public class CommunityTopAgencyInfo {

	// "200" 表示成功
	private String status;

	private List<AgencyDataInfo> data;

	public String getStatus() {
		return status;
	}

	public List<AgencyDataInfo> getData() {
		return data;
	}
}
