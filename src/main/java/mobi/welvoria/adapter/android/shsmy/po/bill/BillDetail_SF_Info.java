/*
 * Extends the bill detail record with a cost and nowNum plus two parallel groups, drainage and
 * feed, each holding a cost, count and price. All values are strings kept exactly as set. The
 * class does not compute a cost from count and price, or sum the group costs into cost, so these
 * values agree only if whoever sets them makes them agree.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

public class BillDetail_SF_Info extends BillDetailInfo {

	private String cost;
	private String drainageCost;
	private String drainageCount;
	private String drainagePrice;

	/**
	 * The feed group mirrors the drainage group field for field.
	 */
	private String feedCost;

	private String feedCount;

	private String feedPrice;

	private String nowNum;

	public String getCost() {

		return cost;
	}

	public String getDrainageCost() {

		return drainageCost;
	}

	public String getDrainageCount() {

		return drainageCount;
	}

	public String getDrainagePrice() {

		return drainagePrice;
	}

	public String getFeedCost() {

		return feedCost;
	}

	public String getFeedCount() {

		return feedCount;
	}

	public String getFeedPrice() {

		return feedPrice;
	}

	public String getNowNum() {

		return nowNum;
	}

	public void setCost(String cost) {

		this.cost = cost;
	}

	public void setDrainageCost(String drainageCost) {

		this.drainageCost = drainageCost;
	}

	public void setDrainageCount(String drainageCount) {

		this.drainageCount = drainageCount;
	}

	public void setDrainagePrice(String drainagePrice) {

		this.drainagePrice = drainagePrice;
	}

	public void setFeedCost(String feedCost) {

		this.feedCost = feedCost;
	}

	public void setFeedCount(String feedCount) {

		this.feedCount = feedCount;
	}

	public void setFeedPrice(String feedPrice) {

		this.feedPrice = feedPrice;
	}

	public void setNowNum(String nowNum) {

		this.nowNum = nowNum;
	}
}
