/*
 * Serializable holder of a preOrderDate string and a list of OrderTimeInfo entries. Java
 * serialization of it needs the list and its entries to be serializable as well; OrderTimeInfo is.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.po;

import java.io.Serializable;
import java.util.List;

public class OrderTimeResultInfo implements Serializable {
	private String preOrderDate;
	private List<OrderTimeInfo> orderTime;
	
	public List<OrderTimeInfo> getOrderTime() {
		return orderTime;
	}

	public String getPreOrderDate() {
		return preOrderDate;
	}

	public void setOrderTime(List<OrderTimeInfo> orderTime) {
		this.orderTime = orderTime;
	}

	public void setPreOrderDate(String preOrderDate) {
		this.preOrderDate = preOrderDate;
	}

	@Override
	public String toString() {
		return "OrderTimeResultInfo [preOrderDate=" + preOrderDate
				+ ", orderTime=" + orderTime + "]";
	}

}
