/*
 * Carries one report between the input screens, the task database and the server as a plain JSON
 * bean, skipping unknown JSON properties. createDate and updateDate are inherited from
 * DataModelBase and are set by the full constructor. attachments starts as an empty list, and
 * getDisplayAttachImage reads it to pick the thumbnail.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Constants;

/**
 * A report written on this device: sent to /ops/task/sendtask.html as JSON, kept in the task
 * database, and read back from /ops/task/{id}. Status "0" sent, "3" sending, "9" or blank failed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Task extends DataModelBase {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String location;
	/**
	 * Coordinates are kept as text here, unlike the doubles of ReportEvent, so they are written to
	 * JSON as strings.
	 */
	private String latitude;
	private String longitude;
	private String type;
	private String detail;
	private String status;
	private Long uploadUser;
	private User updateBy;
	private String userName;
	private String passportid;
	/**
	 * Starts empty rather than null so callers can add to it at once; setAttachments may still
	 * replace it with null, which getDisplayAttachImage tolerates.
	 */
	private List<TaskAttachment> attachments = new ArrayList<TaskAttachment>();

	public Task() {
	}

	/**
	 * Leaves latitude, longitude, updateBy, userName and passportid null and keeps the empty
	 * attachment list.
	 */
	public Task(Long id, String name, String location, String type,
			String detail, Date createDate, Date updateDate, String status,
			Long uploadUser) {
		super();
		this.id = id;
		this.name = name;
		this.location = location;
		this.type = type;
		this.detail = detail;
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.status = status;
		this.uploadUser = uploadUser;
	}

	public List<TaskAttachment> getAttachments() {
		return attachments;
	}

	public String getDetail() {
		return detail;
	}

	/**
	 * The local path of the first image attachment, shown as the task's thumbnail; null when it
	 * has none.
	 */
	@JsonIgnore
	public String getDisplayAttachImage() {
		// Walks the list in order and returns the first match, so with a video first and a photo
		// second the photo's path is returned; @JsonIgnore keeps this derived value out of the
		// serialized JSON.
		if (attachments != null) {
			for (TaskAttachment attachment : attachments) {
				if (Constants.MEDIA_TYPE_IMAGE.equals(attachment.getType())) {
					return attachment.getFilePath();
				}
			}
		}
		return null;
	}

	public Long getId() {
		return id;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getPassportid() {
		return passportid;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public User getUpdateBy() {
		return updateBy;
	}

	public Long getUploadUser() {
		return uploadUser;
	}

	public String getUserName() {
		return userName;
	}

	public void setAttachments(List<TaskAttachment> attachments) {
		this.attachments = attachments;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassportid(String passportid) {
		this.passportid = passportid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdateBy(User updateBy) {
		this.updateBy = updateBy;
	}

	public void setUploadUser(Long uploadUser) {
		this.uploadUser = uploadUser;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
