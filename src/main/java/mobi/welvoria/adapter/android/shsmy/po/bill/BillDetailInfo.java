/*
 * Extends the base bill record with detail fields, so one object carries both the inherited bill
 * data and these extras. Each field is a String that is stored and returned exactly as set, with
 * no parsing or checks. Any field that was never set reads as null.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

public class BillDetailInfo extends BillInfo {

	private String address;
	private String lastPayDate;
	private String nextCopy;
	private String nextMonth;
	private String prevMonth;
	private String remark;

	public String getAddress() {

		return address;
	}

	public String getLastPayDate() {

		return lastPayDate;
	}

	public String getNextCopy() {

		return nextCopy;
	}

	public String getNextMonth() {

		return nextMonth;
	}

	public String getPrevMonth() {

		return prevMonth;
	}

	public String getRemark() {

		return remark;
	}

	public void setAddress(String address) {

		this.address = address;
	}

	/**
	 * No date format is checked here, so whatever string is passed is kept.
	 */
	public void setLastPayDate(String lastPayDate) {

		this.lastPayDate = lastPayDate;
	}

	public void setNextCopy(String nextCopy) {

		this.nextCopy = nextCopy;
	}

	public void setNextMonth(String nextMonth) {

		this.nextMonth = nextMonth;
	}

	public void setPrevMonth(String prevMonth) {

		this.prevMonth = prevMonth;
	}

	public void setRemark(String remark) {

		this.remark = remark;
	}

}
