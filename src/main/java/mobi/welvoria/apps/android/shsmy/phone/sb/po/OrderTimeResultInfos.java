/*
 * Wraps a list of OrderTimeResultInfo under a data field that stays null until set.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.po;

import java.util.List;

public class OrderTimeResultInfos {
	private List<OrderTimeResultInfo> data;

	public List<OrderTimeResultInfo> getData() {
		return data;
	}

	public void setData(List<OrderTimeResultInfo> data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		return "OrderTimeResultInfos [data=" + data + "]";
	}
}
