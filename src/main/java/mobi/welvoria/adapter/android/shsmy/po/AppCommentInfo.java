/*
 * Read-only comment record; score and review time are kept as strings, with no parsing or range
 * check.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 应用评论
 */
public class AppCommentInfo {
	private String score;			// 评分
	private String userLoginname;	// 评论用户
	private String reviewTime;	// 评论时间
	private String comment;		// 评论内容

	public String getComment() {
		return comment;
	}

	public String getReviewTime() {
		return reviewTime;
	}

	public String getScore() {
		return score;
	}

	public String getUserLoginname() {
		return userLoginname;
	}
}
