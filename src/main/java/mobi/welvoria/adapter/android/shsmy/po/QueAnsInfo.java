/*
 * Holds one answer record for a question as plain fields with getters and setters and no logic;
 * only id is an int, so it reads 0 when unset while every other field reads null.
 */
package mobi.welvoria.adapter.android.shsmy.po;

public class QueAnsInfo {
	private int id;					// 回答id
	private String username;		// 用户名
	/**
	 * A String, whereas QuestionInfo keeps its id as an int, so matching the two needs a
	 * conversion.
	 */
	private String question_id;		// 问题id
	private String body;			// 回答内容
	private String createtime;		// 创建时间
	private String flag;			// 标记
	/**
	 * approved and goodanswer are Strings, not booleans; their values are stored as given and
	 * never parsed here.
	 */
	private String approved;		// 是否通过
	private String goodanswer;		// 回答是否是最佳答案
	private String portrait_answer;	// 用户头像地址

	public String getApproved() {
		return approved;
	}

	public String getBody() {
		return body;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getFlag() {
		return flag;
	}

	public String getGoodanswer() {
		return goodanswer;
	}

	public int getId() {
		return id;
	}

	public String getPortrait_answer() {
		return portrait_answer;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public String getUsername() {
		return username;
	}

	public void setApproved(String approved) {
		this.approved = approved;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setGoodanswer(String goodanswer) {
		this.goodanswer = goodanswer;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPortrait_answer(String portrait_answer) {
		this.portrait_answer = portrait_answer;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
