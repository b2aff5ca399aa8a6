/*
 * Result of an operation on a payment account. Success and message are both strings, and each has
 * a getter and a setter.
 */
package mobi.welvoria.adapter.android.shsmy.po.pay;

/**
 * 缴费账号操作的返回结果
 *
 */
public class PayCommonInfo {

	// "true" 表示成功
	private String success;
	// 提示信息
	private String message;

	public String getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
