/*
 * Result of joining a community: a status string and a message to show.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

/**
 * 加入社区结果（/live/society/join）
 */
public class JoinResultInfo {

	// "200" 表示成功
	private String status;

	// 提示信息
	private String msg;

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
