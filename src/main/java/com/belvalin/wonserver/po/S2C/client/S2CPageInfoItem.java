package com.belvalin.wonserver.po.S2C.client;

/**
 * Paging of a service list: page number, page size and page count.
 */
public class S2CPageInfoItem {
	/**
	 * All three are strings, not numbers; parse them before doing arithmetic on pages.
	 */
	private String pageNo;
	private String pageSize;
	private String pageTotalCount;

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageTotalCount(String pageTotalCount) {
		this.pageTotalCount = pageTotalCount;
	}

}
