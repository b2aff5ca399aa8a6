package mobi.welvoria.adapter.android.shsmy.po.community;

import java.util.List;

/**
 * A status, a code and the provider list. data may be null when never set, so callers should check
 * it before iterating.
 */
public class CSProviderListInfo {

	private String status;
	private String code;
	private List<CSProviderInfo> data;
	
	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @return the data
	 */
	public List<CSProviderInfo> getData() {
		// May return null; the list is returned by reference.
		return data;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(List<CSProviderInfo> data) {
		this.data = data;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
