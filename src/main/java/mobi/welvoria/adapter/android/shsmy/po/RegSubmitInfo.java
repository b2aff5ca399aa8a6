/*
 * Collects the registration form before it is submitted: user name, password, real name, ID card
 * number, mobile number and verification code. Each field is set and read through plain accessors.
 * No checks are applied, so any format or emptiness validation must happen outside this class.
 * Fields left unset stay null.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 注册提交信息
 */
public class RegSubmitInfo {
	private String username;	// 用户名
	private String password;	// 密码
	private String realname;	// 真实姓名
	private String idcard;	// 身份证号
	private String mobile;	// 手机号
	private String authCode;	// 验证码

	public String getAuthCode() {
		return authCode;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPassword() {
		return password;
	}

	public String getRealname() {
		return realname;
	}

	public String getUsername() {
		return username;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
