/*
 * Describes one unit entry with its identity, company, type, payment settings, alipay fields,
 * display data and a selection flag. Each getter returns exactly what its setter stored. No field
 * is derived from another or checked, so type and typeName, for example, can disagree unless the
 * caller keeps them consistent.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

public class UnitInfo {

	/**
	 * This is an int, so an unset value reads as 0, and nothing here compares an account string
	 * against this length.
	 */
	private int accountLength;
	private String alipayAppId;
	private String alipayCode;

	private String barcodeFlag;

	/**
	 * Starts false on each new instance and changes only through setChecked.
	 */
	private boolean checked;

	private String company;

	private String id;

	/**
	 * payMethod and barcodeFlag are free strings, and no set of allowed values is enforced here.
	 */
	private String payMethod;

	private String telephone;

	private String thumbPath;
	private String type;

	private String typeName;

	public int getAccountLength() {
		return accountLength;
	}

	public String getAlipayAppId() {
		return alipayAppId;
	}

	public String getAlipayCode() {
		return alipayCode;
	}

	public String getBarcodeFlag() {
		return barcodeFlag;
	}

	public String getCompany() {
		return company;
	}

	public String getId() {
		return id;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public String getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setAccountLength(int accountLength) {
		this.accountLength = accountLength;
	}

	public void setAlipayAppId(String alipayAppId) {
		this.alipayAppId = alipayAppId;
	}

	public void setAlipayCode(String alipayCode) {
		this.alipayCode = alipayCode;
	}

	public void setBarcodeFlag(String barcodeFlag) {
		this.barcodeFlag = barcodeFlag;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
