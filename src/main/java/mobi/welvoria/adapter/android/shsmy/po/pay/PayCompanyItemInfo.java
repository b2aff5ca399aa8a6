/*
 * Holds one payment company's identifier and name as plain strings, with no checks on either
 * value.
 */
package mobi.welvoria.adapter.android.shsmy.po.pay;

/**
 * 缴费公司
 *
 */
public class PayCompanyItemInfo {

	// 公司编号
	private String id;
	// 公司名称
	private String infName;

	public String getId() {
		return id;
	}

	public String getInfName() {
		return infName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfName(String infName) {
		this.infName = infName;
	}
}
