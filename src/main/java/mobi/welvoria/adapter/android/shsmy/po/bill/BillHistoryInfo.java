/*
 * Groups bills under a month together with an amount. setAmount and setList are independent, so
 * nothing here derives amount from the list or keeps the two in step.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

import java.util.List;

/**
 * 每锁历史账单条目对应的实体类
 * 
 */
public class BillHistoryInfo {

	private double amount;

	private List<BillInfo> list;

	private String month;

	public double getAmount() {

		return amount;
	}

	public List<BillInfo> getList() {

		return list;
	}

	public String getMonth() {

		return month;
	}

	public void setAmount(double amount) {

		this.amount = amount;
	}

	public void setList(List<BillInfo> list) {

		this.list = list;
	}

	public void setMonth(String month) {

		this.month = month;
	}

}
