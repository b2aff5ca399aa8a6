/*
 * Holds a payment item total and the list of payment items. count is a string set apart from the
 * list, not computed from it.
 */
package mobi.welvoria.adapter.android.shsmy.po.pay;

import java.util.List;

/**
 * 缴费列表信息
 *
 */
public class PayListInfo {

	// 缴费条目总数
	private String count;
	// 缴费条目列表
	private List<PayItemInfo> data;

	public String getCount() {
		return count;
	}

	public List<PayItemInfo> getData() {
		return data;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setData(List<PayItemInfo> data) {
		this.data = data;
	}
}
