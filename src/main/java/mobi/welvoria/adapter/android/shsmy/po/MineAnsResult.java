/*
 * One page of the user's answers, held as a list of rows.
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.util.List;

/**
 * 我的回答分页结果
 */
public class MineAnsResult {
	private List<MineAnsInfo> rows;	// 回答集合

	public List<MineAnsInfo> getRows() {
		return rows;
	}
}
