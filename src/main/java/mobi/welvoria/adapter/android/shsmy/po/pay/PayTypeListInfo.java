package mobi.welvoria.adapter.android.shsmy.po.pay;

import java.util.List;

/**
 * Pay types arrive as plain strings, alongside a text count that may not match the list size.
 */
public class PayTypeListInfo {

	private String count;
	private List<String> data;
	
	/**
	 * @return the count
	 */
	public String getCount() {
		return count;
	}
	/**
	 * @return the data
	 */
	public List<String> getData() {
		// May return null when never set.
		return data;
	}
	/**
	 * @param count the count to set
	 */
	public void setCount(String count) {
		this.count = count;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(List<String> data) {
		this.data = data;
	}
	
	
}
