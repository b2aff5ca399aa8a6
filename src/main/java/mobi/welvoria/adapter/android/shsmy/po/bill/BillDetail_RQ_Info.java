/*
 * Extends the bill detail record with one cost, nowNum, price and prveNum string. Each is stored
 * and returned unchanged with no numeric conversion, so callers that need arithmetic must parse
 * the values themselves. Unset fields read as null.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

public class BillDetail_RQ_Info extends BillDetailInfo {

	private String cost;

	private String nowNum;

	private String price;

	private String prveNum;

	public String getCost() {

		return cost;
	}

	public String getNowNum() {

		return nowNum;
	}

	public String getPrice() {

		return price;
	}

	public String getPrveNum() {

		return prveNum;
	}

	public void setCost(String cost) {

		this.cost = cost;
	}

	public void setNowNum(String nowNum) {

		this.nowNum = nowNum;
	}

	public void setPrice(String price) {

		this.price = price;
	}

	public void setPrveNum(String prveNum) {

		this.prveNum = prveNum;
	}

}
