/*
 * Maps the basic-information reply from JSON; unknown properties are skipped and every field,
 * success included, is kept as text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The portal user's basic information (id card, name, user name) as getBasicInfo returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserShmail {
	private String idCard;
	private String name;
	private String userName;
	/**
	 * A String rather than a boolean, so it holds the reply's value as text and stays null when
	 * the reply omits it.
	 */
	private String success;

	public UserShmail() {
	}

	public String getIdCard() {
		return idCard;
	}

	public String getName() {
		return name;
	}

	public String getUserName() {
		return userName;
	}

	public String getSuccess() {
		return success;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
}
