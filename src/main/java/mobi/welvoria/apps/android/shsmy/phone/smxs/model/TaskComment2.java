package mobi.welvoria.apps.android.shsmy.phone.smxs.model;

/**
 * 评论类
 * 
 */
public final class TaskComment2 extends BaseEntry {
	private String username; // 用户名
	private String detail; // 描述
	/**
	 * Filled from the user's name when a comment is sent. There is no getter.
	 */
	private String author;
	private Long taskId; // 事件Id
	/**
	 * There is no setter in this class. CommentAdapter shows this value instead of the inherited
	 * date.
	 */
	private String date2; // 格式化时间

	/**
	 * @param taskId
	 */
	public final void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	/**
	 * @param username
	 */
	public final void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @param detail
	 */
	public final void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * @param author
	 */
	public final void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * @return username
	 */
	public final String getUsername() {
		return username;
	}

	/**
	 * @return detail
	 */
	public final String getDetail() {
		return detail;
	}

	/**
	 * @return date2
	 */
	public final String getDate2() {
		return date2;
	}
}
