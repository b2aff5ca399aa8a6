/*
 * One community notice: id, title, body, image address and county, all strings read through
 * getters. The id is a string, so notice ids are compared as text.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

/**
 * 社区公告（/live/notice/detail2 的 data 元素，/live/notice/info 的 data）
 */
public class NoticeDataInfo {

	private String id;

	private String title;

	// 公告正文（HTML）
	private String content;

	// 图片地址
	private String image;

	// 发布区县
	private String county;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImage() {
		return image;
	}

	public String getCounty() {
		return county;
	}
}
