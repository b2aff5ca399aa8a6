/*
 * A serializable attachment of a regular event, given the Jackson type name "attachments", holding
 * its id, title, type, thumbnail URI, file path, status and owning event. equals and hashCode
 * compare the same six fields, so objects that are equal always share a hash.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

@JsonTypeName(value = "attachments")
public class RegularAttachment extends DataModelBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept separately from eventId; setting one never changes the other.
	 */
	private RegularEvent event;
	private Long eventId;
	private Long id;
	private String status;
	private String title;
	private String type;
	private String thumb_uri;

	private String filePath;

	public RegularAttachment() {
	}

	public RegularAttachment(Long id, String title, String thumb_uri,
			String type, String filePath, Date createDate, Date updateDate,
			String status, Long eventId) {
		super();
		this.id = id;
		this.title = title;
		this.thumb_uri = thumb_uri;
		this.type = type;
		this.filePath = filePath;
		// createDate and updateDate are fields inherited from DataModelBase.
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.status = status;
		this.eventId = eventId;
	}

	/**
	 * Two attachments are equal when createDate, eventId, filePath, id, status and title all
	 * match, with two nulls counting as a match. type, thumb_uri, event and updateDate are not
	 * compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RegularAttachment other = (RegularAttachment) obj;
		if (createDate == null) {
			if (other.createDate != null)
				return false;
		} else if (!createDate.equals(other.createDate))
			return false;
		if (eventId == null) {
			if (other.eventId != null)
				return false;
		} else if (!eventId.equals(other.eventId))
			return false;
		if (filePath == null) {
			if (other.filePath != null)
				return false;
		} else if (!filePath.equals(other.filePath))
			return false;

		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	public RegularEvent getEvent() {
		return event;
	}

	public Long getEventId() {
		return eventId;
	}

	public String getFilePath() {
		return filePath;
	}

	public Long getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getThumb_uri() {
		return thumb_uri;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	/**
	 * Uses the usual 31-multiplier scheme over the same six fields as equals, and a null field
	 * adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((createDate == null) ? 0 : createDate.hashCode());
		result = prime * result + ((eventId == null) ? 0 : eventId.hashCode());
		result = prime * result
				+ ((filePath == null) ? 0 : filePath.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	/**
	 * Gives the same value as getStatus.
	 */
	public String isStatus() {
		return status;
	}

	public void setEvent(RegularEvent event) {
		this.event = event;
	}

	public void setEventId(Long id) {
		this.eventId = id;

	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThumb_uri(String thumb_uri) {
		this.thumb_uri = thumb_uri;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
