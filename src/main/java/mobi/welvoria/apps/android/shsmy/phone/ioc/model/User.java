/*
 * Maps a server user from JSON, skipping unknown properties; it is Serializable with a fixed
 * serialVersionUID, so serialized copies stay readable while the field set stays compatible.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * A user of the report server, as /sys/user/validateuser.json returns it; also names the updater
 * of a task.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String password;
	private List<Long> roleIdList;

	public User() {
	}

	/**
	 * Builds a reference that carries only an id, with password and roleIdList left null, e.g. for
	 * Task.updateBy.
	 */
	public User(Long id) {
		this();
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	public List<Long> getRoleIdList() {
		return roleIdList;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRoleIdList(List<Long> roleIdList) {
		this.roleIdList = roleIdList;
	}
}
