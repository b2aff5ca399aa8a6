/*
 * Models one event pushed to the user, with name, place, type, detail, status, remarks and
 * attachments, plus the dates inherited from the base class. Jackson reads it under the type name
 * event and skips unknown JSON properties, so extra server fields do not break parsing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An event pushed to the user (read from the notification address), with its attachments.
 */
@JsonTypeName(value = "event")
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegularEvent extends DataModelBase {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String location;
	private String type;
	private String detail;
	private String status;
	private String remarks;
	/**
	 * Starts as an empty list, so a new event has no attachments rather than null until
	 * setAttachments replaces the list, possibly with null.
	 */
	private List<RegularAttachment> attachments = new ArrayList<RegularAttachment>();

	public RegularEvent() {
	}

	/**
	 * Sets the inherited dates directly through the protected fields; remarks and attachments keep
	 * their defaults.
	 */
	public RegularEvent(Long id, String name, String location, String type,
			String detail, Date createDate, Date updateDate, String status) {
		super();
		this.id = id;
		this.name = name;
		this.location = location;
		this.type = type;
		this.detail = detail;
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.status = status;
	}

	public List<RegularAttachment> getAttachments() {
		return attachments;
	}

	public String getDetail() {
		return detail;
	}

	public Long getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setAttachments(List<RegularAttachment> attachments) {
		this.attachments = attachments;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}
}
