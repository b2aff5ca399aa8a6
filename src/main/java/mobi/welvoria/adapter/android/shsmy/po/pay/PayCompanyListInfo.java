/*
 * Holds a company total and a list of payment companies. count is a separate string, and nothing
 * here keeps it equal to the list's size.
 */
package mobi.welvoria.adapter.android.shsmy.po.pay;

import java.util.List;

/**
 * 缴费公司列表
 *
 */
public class PayCompanyListInfo {

	// 公司总数
	private String count;
	// 公司列表
	private List<PayCompanyItemInfo> data;

	public String getCount() {
		return count;
	}

	public List<PayCompanyItemInfo> getData() {
		return data;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setData(List<PayCompanyItemInfo> data) {
		this.data = data;
	}
}
