/*
 * One page of the user's questions, held as QuestionInfo rows.
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.util.List;

/**
 * 我的提问分页结果
 */
public class MineQueAnsResult {
	private List<QuestionInfo> rows;	// 问题集合

	public List<QuestionInfo> getRows() {
		return rows;
	}
}
