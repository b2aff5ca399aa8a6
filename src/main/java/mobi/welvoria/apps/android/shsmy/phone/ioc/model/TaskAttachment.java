/*
 * Describes one attached file of a task, stored as an ORMLite row keyed by id and carried as JSON
 * whose unknown properties are skipped. The full constructor fills the stored fields plus the
 * inherited dates; remarks and filePathForUpload start null.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A file attached to a task (photo, video or audio). Stored through ORMLite and in the task
 * database, and sent to the server as JSON.
 */
@DatabaseTable
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskAttachment extends DataModelBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; a Long, so it stays null until assigned.
	 */
	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private Long eventId;
	@DatabaseField
	private String status;
	@DatabaseField
	private String title;
	@DatabaseField
	private String type;
	/**
	 * Named with an underscore, so its accessors are getThumb_uri and setThumb_uri and Jackson
	 * uses the property name thumb_uri.
	 */
	@DatabaseField
	private String thumb_uri;
	@DatabaseField
	private String filePath;
	@DatabaseField
	private String remarks;

	/**
	 * Where the server stores the file (task name / title); the local file is filePath.
	 */
	private String filePathForUpload;

	/**
	 * No-argument constructor that ORMLite and Jackson need to create an instance before filling
	 * its fields.
	 */
	public TaskAttachment() {
	}

	public TaskAttachment(Long id, String title, String thumb_uri,
			String type, String filePath, Date createDate, Date updateDate,
			String status, Long eventId) {
		super();
		this.id = id;
		this.title = title;
		this.thumb_uri = thumb_uri;
		this.type = type;
		this.filePath = filePath;
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.status = status;
		this.eventId = eventId;
	}

	public Long getEventId() {
		return eventId;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFilePathForUpload() {
		return filePathForUpload;
	}

	public Long getId() {
		return id;
	}

	public String getRemarks() {
		return remarks;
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

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFilePathForUpload(String filePathForUpload) {
		this.filePathForUpload = filePathForUpload;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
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
