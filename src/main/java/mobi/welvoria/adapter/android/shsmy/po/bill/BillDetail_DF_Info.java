/*
 * Adds to the bill detail record two parallel groups of values, one with the low prefix and one
 * with the top prefix. Each group holds a cost, count, NowNum, price and PrveNum string. The two
 * groups share no state and nothing ties them together. Each getter returns its own field exactly
 * as its setter stored it, and unset fields read as null.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

public class BillDetail_DF_Info extends BillDetailInfo {

	/**
	 * In the low group, none of these strings is converted to a number or compared with the top
	 * group here.
	 */
	private String lowCost;

	private String lowCount;

	private String lowNowNum;

	private String lowPrice;

	private String lowPrveNum;

	private String topCost;

	private String topCount;

	private String topNowNum;

	private String topPrice;

	private String topPrveNum;

	public String getLowCost() {

		return lowCost;
	}

	public String getLowCount() {

		return lowCount;
	}

	public String getLowNowNum() {

		return lowNowNum;
	}

	public String getLowPrice() {

		return lowPrice;
	}

	public String getLowPrveNum() {

		return lowPrveNum;
	}

	public String getTopCost() {

		return topCost;
	}

	public String getTopCount() {

		return topCount;
	}

	public String getTopNowNum() {

		return topNowNum;
	}

	public String getTopPrice() {

		return topPrice;
	}

	public String getTopPrveNum() {

		return topPrveNum;
	}

	public void setLowCost(String lowCost) {

		this.lowCost = lowCost;
	}

	public void setLowCount(String lowCount) {

		this.lowCount = lowCount;
	}

	public void setLowNowNum(String lowNowNum) {

		this.lowNowNum = lowNowNum;
	}

	public void setLowPrice(String lowPrice) {

		this.lowPrice = lowPrice;
	}

	public void setLowPrveNum(String lowPrveNum) {

		this.lowPrveNum = lowPrveNum;
	}

	public void setTopCost(String topCost) {

		this.topCost = topCost;
	}

	public void setTopCount(String topCount) {

		this.topCount = topCount;
	}

	public void setTopNowNum(String topNowNum) {

		this.topNowNum = topNowNum;
	}

	public void setTopPrice(String topPrice) {

		this.topPrice = topPrice;
	}

	public void setTopPrveNum(String topPrveNum) {

		this.topPrveNum = topPrveNum;
	}

}
