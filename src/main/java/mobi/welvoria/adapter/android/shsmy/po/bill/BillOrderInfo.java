/*
 * Carries the fields of one order as strings: callback, code, creation time, id and price. Each is
 * stored and returned unchanged, so the price is not numeric here and the time has no enforced
 * format. Unset fields read as null.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

public class BillOrderInfo {

	private String callback;

	private String orderCode;

	private String orderCreateTime;

	private String orderId;

	private String orderPrice;

	public String getCallback() {

		return callback;
	}

	public String getOrderCode() {

		return orderCode;
	}

	public String getOrderCreateTime() {

		return orderCreateTime;
	}

	public String getOrderId() {

		return orderId;
	}

	public String getOrderPrice() {

		return orderPrice;
	}

	public void setCallback(String callback) {

		this.callback = callback;
	}

	public void setOrderCode(String orderCode) {

		this.orderCode = orderCode;
	}

	public void setOrderCreateTime(String orderCreateTime) {

		this.orderCreateTime = orderCreateTime;
	}

	public void setOrderId(String orderId) {

		this.orderId = orderId;
	}

	public void setOrderPrice(String orderPrice) {

		this.orderPrice = orderPrice;
	}
}
