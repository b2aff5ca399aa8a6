/*
 * Holds a user's answer and question totals and a points value kept as a String, as plain get/set
 * pairs with no checks; ints start at 0 and points at null.
 */
package mobi.welvoria.adapter.android.shsmy.po;

public class UserInfo4AnsAndQue {
	private int answer_total,question_tatal;
	private String points;
	public int getAnswer_total() {
		return answer_total;
	}
	public String getPoints() {
		return points;
	}
	public int getQuestion_tatal() {
		return question_tatal;
	}
	public void setAnswer_total(int answer_total) {
		this.answer_total = answer_total;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public void setQuestion_tatal(int question_tatal) {
		this.question_tatal = question_tatal;
	}
	
	
}
