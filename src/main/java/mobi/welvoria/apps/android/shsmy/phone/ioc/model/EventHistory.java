/*
 * A serializable record of one step in an event's history, mapped by Jackson under the type name
 * "event_history": which user passed the event to whom, with what status, and whether it has been
 * checked. Every field is a plain value with a getter and setter and no checks.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "event_history")
public class EventHistory extends DataModelBase {
	private static final long serialVersionUID = 1L;

	private String checked;
	private Long eventId;
	/**
	 * A numeric user id, stored next to fromUserName, while toUser is kept as a String.
	 */
	private Long fromUser;
	private String fromUserName;
	private Long id;
	private String status;
	private String toUser;

	public EventHistory() {
	}

	/**
	 * Builds an entry with only its id set; every other field stays null.
	 */
	public EventHistory(Long id) {
		this();
		this.id = id;
	}

	public String getChecked() {
		return checked;
	}

	public Long getEventId() {
		return eventId;
	}

	public Long getFromUser() {
		return fromUser;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public Long getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getToUser() {
		return toUser;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public void setFromUser(Long fromUser) {
		this.fromUser = fromUser;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}
}
