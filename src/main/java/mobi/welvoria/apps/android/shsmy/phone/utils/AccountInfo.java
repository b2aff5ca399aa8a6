/*
 * Mutable record for one account entry: seven text fields (name, company, memo, number, remark,
 * bank, code) and five numbers (status, count, timestamp, and a start and end time). Each field
 * has a setter, and only some have getters here.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

public final class AccountInfo {

	/**
	 * Strings stay null and numbers stay zero until their setter runs. Setters store arguments as
	 * given without checks, so null and negative values pass through.
	 */
	private String name;
	private String company;
	private String memo;
	private String number;
	private String remark;
	private String bank;
	private String code;
	private int status;
	private long timestamp;
	private int count;
	private long startTime;
	private long endTime;

	public String getName() {
		return name;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setTimestamp(final long timestamp) {
		this.timestamp = timestamp;
	}

	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Returns zero if setTimestamp was never called, the same way getStatus does before setStatus.
	 */
	public long getTimestamp() {
		return timestamp;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public void setStartTime(final long startTime) {
		this.startTime = startTime;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public String getNumber() {
		return number;
	}

	public void setEndTime(final long endTime) {
		this.endTime = endTime;
	}

	public void setCompany(final String company) {
		this.company = company;
	}

	public int getStatus() {
		return status;
	}

	public void setNumber(final String number) {
		this.number = number;
	}

	public String getRemark() {
		return remark;
	}

	public void setBank(final String bank) {
		this.bank = bank;
	}

	public String getMemo() {
		return memo;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setMemo(final String memo) {
		this.memo = memo;
	}
}
