/*
 * Response shape that Gson parses in HotAffairRepository and later writes back out as JSON for the
 * cache. success is a boxed Boolean, so it stays null when the JSON omits it, and rows stays null
 * without a rows array.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.po;

import java.util.List;

public class HotAffairResultInfo {
	private Boolean success;
	
	private String message;
	
	private List<HotAffairInfo> rows;

	public String getMessage() {
		return message;
	}

	public List<HotAffairInfo> getRows() {
		return rows;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRows(List<HotAffairInfo> rows) {
		this.rows = rows;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	@Override
	public String toString() {
		return "HotAffairResultInfo [success=" + success + ", message="
				+ message + ", rows=" + rows + "]";
	}
}
