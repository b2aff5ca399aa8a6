/*
 * Holds a registration outcome: a success flag plus two text fields, kept as set. success is a
 * Boolean, so it stays null until set, and unboxing that null throws NullPointerException.
 */
package mobi.welvoria.adapter.android.shsmy.po.common;

/**
 * 注册信息
 *
 */
public class CommonRegInfo {
	// 是否注册成功
	private Boolean success;
	// 辅助信息
	private String result;
	// 已注册用户辅助信息
	private String reged;

	public String getReged() {
		return reged;
	}

	public String getResult() {
		return result;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setReged(String reged) {
		this.reged = reged;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

}
