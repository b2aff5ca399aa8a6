package mobi.welvoria.apps.android.shsmy.phone.smxs.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务点类
 * 
 */
public class Task2 extends BaseEntry {
	private Long taskId;
	private Double latitude; // 纬度
	private Double longitude; // 经度
	private String location; // 地理位置
	private String detail; // 描述
	private String title; // 标题
	private String username; // 用户名字
	private String remark; // 备注

	/**
	 * A numeric timestamp, kept apart from the inherited date string.
	 */
	private Long timestamp; // 时间戳
	/**
	 * ReportAdapter appends each entry to the thumbnail path and shows at most the first three.
	 */
	private String thumbnails; // 缩略图，分号分隔
    /**
     * Starts as an empty list. getAttachments returns this same list, so callers can change it in
     * place.
     */
    private List<Attachment> attachments = new ArrayList<Attachment>(); // 附件s

	/**
	 * @param latitude
	 *            latitude
	 */
	public final void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	/**
	 * @param timestamp
	 *            timestamp
	 */
	public final void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return taskId
	 */
	public final Long getTaskId() {
		return taskId;
	}

	/**
	 * @param longitude
	 *            longitude
	 */
	public final void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return location
	 */
	public final String getLocation() {
		return location;
	}

	/**
	 * @param title
	 *            标题
	 */
	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return detail
	 */
	public final String getDetail() {
		return detail;
	}

	/**
	 * @param location
	 *            location
	 */
	public final void setLocation(String location) {
		this.location = location;
	}

	/**
	 * @return thumbnails
	 */
	public final String getThumbnails() {
		return thumbnails;
	}

	/**
	 * @param detail 描述
	 */
	public final void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * @return username
	 */
	public final String getUsername() {
		return username;
	}

	/**
	 * @param username 用户名
	 */
	public final void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return 附件s
	 */
	public final List<Attachment> getAttachments() {
		return attachments;
	}

	/**
	 * @param remark 备注
	 */
	public final void setRemark(String remark) {
		this.remark = remark;
	}
}
