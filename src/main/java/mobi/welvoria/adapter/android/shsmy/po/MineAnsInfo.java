/*
 * One of the user's own answers, together with the question it belongs to. The question id is an
 * int, while the answer id, body, time, category and asker are all strings read through getters.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 我的回答
 */
public class MineAnsInfo {
	private int id;				// 问题ID
	private String showanswerid;	// 回答ID
	private String showanswerbody;	// 回答内容
	private String showanswertime;	// 回答时间
	private String class_name;		// 问题类别
	private String username;		// 提问用户

	public String getClass_name() {
		return class_name;
	}

	public int getId() {
		return id;
	}

	public String getShowanswerbody() {
		return showanswerbody;
	}

	public String getShowanswerid() {
		return showanswerid;
	}

	public String getShowanswertime() {
		return showanswertime;
	}

	public String getUsername() {
		return username;
	}
}
