/*
 * Wraps a list of QueAnsInfo rows with an int total; both are set separately, so total need not
 * match rows.size().
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.util.List;

public class QueAnsInfoResult {
	private int total;
	private List<QueAnsInfo> rows;

	public List<QueAnsInfo> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

	public void setRows(List<QueAnsInfo> rows) {
		this.rows = rows;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
