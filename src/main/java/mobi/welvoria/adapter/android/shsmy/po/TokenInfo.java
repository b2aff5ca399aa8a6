/*
 * Holds a token and an app id.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 身份认证用的Token
 */
public class TokenInfo {
	private String token;	// 令牌
	private String appid;	// 应用APP ID

	/**
	 * getCode and setCode read and write the appid field.
	 */
	public String getCode() {
		return appid;
	}

	public String getToken() {
		return token;
	}

	public void setCode(String code) {
		this.appid = code;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		// Null fields become empty strings, e.g. token abc with no appid gives
		// {"token":"abc","appid":""}.
		return new StringBuilder("{").append("\"token\":\"").append(token == null ? "": token).append("\",").append("\"appid\":\"").append(appid == null ? "": appid).append("\"}").toString();
	}
}
