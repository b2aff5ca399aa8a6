/*
 * Pairs a category label with the list of community entries under it. The setter keeps the given
 * list object itself, not a copy.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

import java.util.List;

/**
 * 社区信息列表
 * 
 */
public class CommunityQueryResultItem {

	// 类别
	private String lb;

	// 类别下社区列表
	private List<CommunityInfo> list;

	public String getLb() {
		return lb;
	}

	public List<CommunityInfo> getList() {
		return list;
	}

	public void setLb(String lb) {
		this.lb = lb;
	}

	public void setList(List<CommunityInfo> list) {
		this.list = list;
	}
}
