/*
 * Read-only record of one question: id, title, username and time each have a getter, and no setter
 * is declared here.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 活动页最近三条问答
 */
public class ActionQuestionInfo {
	private int id;			// 问题ID
	private String title;	// 问题标题
	private String username;	// 提问用户
	private String time;		// 提问时间

	public int getId() {
		return id;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}
}
