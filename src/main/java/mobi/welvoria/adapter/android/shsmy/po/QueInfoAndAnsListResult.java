/*
 * Bundles one QuestionInfo, its QueAnsInfo answers and a separately stored answer count that
 * nothing keeps equal to the list size.
 */
package mobi.welvoria.adapter.android.shsmy.po;

import java.util.List;

public class QueInfoAndAnsListResult {
	/**
	 * Has no access modifier, so same-package code can read or set it without the accessors.
	 */
	QuestionInfo question;	// 问题
	private List<QueAnsInfo> answer;		// 回答
	private int answer_total;	// 回答数目

	public List<QueAnsInfo> getAnswer() {
		return answer;
	}

	public int getAnswer_total() {
		return answer_total;
	}

	public QuestionInfo getQuestion() {
		return question;
	}

	public void setAnswer(List<QueAnsInfo> answer) {
		this.answer = answer;
	}

	public void setAnswer_total(int answer_total) {
		this.answer_total = answer_total;
	}

	public void setQuestion(QuestionInfo question) {
		this.question = question;
	}
}
