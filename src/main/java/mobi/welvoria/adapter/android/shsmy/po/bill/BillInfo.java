/*
 * Holds one bill's data as mutable bean properties, and each getter returns exactly what its
 * setter stored. The list field holds further BillInfo objects, so a bill can carry nested bills
 * to any depth. The same list reference is stored and returned, so changes a caller makes to it
 * show through both. Fields start at Java defaults: null for strings and the list, 0 for the
 * numbers, false for the flags.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

import java.util.List;

/**
 * 每一条账单对应的实体类
 * 
 */
public class BillInfo {

	// 账号
	private String account;

	/**
	 * amount and bill are separate doubles, and neither is computed from the other here.
	 */
	private double amount;

	private String barcode;

	private double bill;

	private String billId;

	private String billStatus;

	/**
	 * Starts false on every new instance and changes only through setChecked.
	 */
	private boolean checked;

	/**
	 * groupId is an int, so an unset bill reads as 0 rather than null, and that cannot be told
	 * apart from an explicit 0.
	 */
	private int groupId;

	private String companyId;
	private String companyName;

	private String detail;
	private String detailId;
	private String detailStatus;

	/**
	 * isHasOrdered and setHasOrdered together form the bean property hasOrdered.
	 */
	private boolean hasOrdered;

	/**
	 * Because the element type is BillInfo, instances of its subclasses, such as the detail
	 * records, can sit in this list too.
	 */
	private List<BillInfo> list;

	private String month;

	private String orderStatus;

	private String time;

	private String type;

	public String getAccount() {

		return account;
	}

	public double getAmount() {

		return amount;
	}

	public String getBarcode() {

		return barcode;
	}

	public double getBill() {

		return bill;
	}

	public String getBillId() {

		return billId;
	}

	public String getBillStatus() {

		return billStatus;
	}

	public String getCompanyId() {

		return companyId;
	}

	public String getCompanyName() {

		return companyName;
	}

	public String getDetail() {

		return detail;
	}

	public String getDetailId() {

		return detailId;
	}

	public String getDetailStatus() {

		return detailStatus;
	}

	public int getGroupId() {

		return groupId;
	}

	public List<BillInfo> getList() {

		return list;
	}

	public String getMonth() {

		return month;
	}

	public String getOrderStatus() {

		return orderStatus;
	}

	public String getTime() {

		return time;
	}

	public String getType() {

		return type;
	}

	public boolean isChecked() {

		return checked;
	}

	public boolean isHasOrdered() {

		return hasOrdered;
	}

	public void setAccount(String account) {

		this.account = account;
	}

	public void setAmount(double amount) {

		this.amount = amount;
	}

	public void setBarcode(String barcode) {

		this.barcode = barcode;
	}

	public void setBill(double bill) {

		this.bill = bill;
	}

	public void setBillId(String billId) {

		this.billId = billId;
	}

	public void setBillStatus(String billStatus) {

		this.billStatus = billStatus;
	}

	public void setChecked(boolean checked) {

		this.checked = checked;
	}

	public void setCompanyId(String companyId) {

		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {

		this.companyName = companyName;
	}

	public void setDetail(String detail) {

		this.detail = detail;
	}

	public void setDetailId(String detailId) {

		this.detailId = detailId;
	}

	public void setDetailStatus(String detailStatus) {

		this.detailStatus = detailStatus;
	}

	public void setGroupId(int groupId) {

		this.groupId = groupId;
	}

	public void setHasOrdered(boolean hasOrdered) {

		this.hasOrdered = hasOrdered;
	}

	public void setList(List<BillInfo> list) {

		this.list = list;
	}

	public void setMonth(String month) {

		this.month = month;
	}

	public void setOrderStatus(String orderStatus) {

		this.orderStatus = orderStatus;
	}

	public void setTime(String time) {

		this.time = time;
	}

	public void setType(String type) {

		this.type = type;
	}

}
