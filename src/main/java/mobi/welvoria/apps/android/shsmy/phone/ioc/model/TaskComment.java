/*
 * Holds one comment on a task for JSON in both directions: taskId links it to its task, uploadUser
 * and userName identify the writer, and the dates come from DataModelBase. Unknown JSON properties
 * are skipped, and the empty constructor lets Jackson create it before filling fields.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A comment on a reported task, as getalltaskcomments returns it and sendtaskcomment.html takes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskComment extends DataModelBase {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long taskId;
	private String detail;
	private Long uploadUser;
	private String userName;

	public TaskComment() {
	}

	public Long getId() {
		return id;
	}

	public Long getTaskId() {
		return taskId;
	}

	public String getDetail() {
		return detail;
	}

	public Long getUploadUser() {
		return uploadUser;
	}

	public String getUserName() {
		return userName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setUploadUser(Long uploadUser) {
		this.uploadUser = uploadUser;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
