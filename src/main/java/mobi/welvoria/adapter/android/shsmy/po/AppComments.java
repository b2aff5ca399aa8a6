/*
 * One page of comments: current and total page numbers plus the rows list, all read-only; rows is
 * null unless filled.
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.util.List;

/**
 * 应用评论分页结果
 */
public class AppComments {
	private int total;					// 总页数
	private int current;				// 当前页
	private List<AppCommentInfo> rows;	// 评论集合

	public int getCurrent() {
		return current;
	}

	public List<AppCommentInfo> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}
}
