/*
 * Carries a list of QuestionInfo with an int total that is set independently, so nothing ties
 * total to list.size().
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.util.List;

public class QuestionResult {
	private int total;					// 总数
	private List<QuestionInfo> list;	// 问题集合

	public List<QuestionInfo> getList() {
		return list;
	}

	public int getTotal() {
		return total;
	}

	public void setList(List<QuestionInfo> list) {
		this.list = list;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
