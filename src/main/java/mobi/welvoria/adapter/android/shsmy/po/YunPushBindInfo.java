/*
 * Result of binding for push. Success is a boxed Boolean, so it may be null.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 推送绑定结果
 */
public class YunPushBindInfo {
	private Boolean success;	// 是否成功
	private String message;	// 信息

	public String getMessage() {
		return message;
	}

	public Boolean getSuccess() {
		return success;
	}
}
