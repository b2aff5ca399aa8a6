/*
 * One real-time update item with title, subtitle, image address, original text and publish time,
 * each read through a getter. Expanded is the only settable field; it marks whether the row is
 * opened in a list and starts false.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 实时动态
 */
public class SSDTInfo {
	private String title;		// 标题
	private String subtitle;	// 副标题
	private String image;		// 图片地址
	private String origtext;	// 原文
	private String timestamp;	// 发布时间
	private boolean expanded;	// 列表中是否展开

	public String getImage() {
		return image;
	}

	public String getOrigtext() {
		return origtext;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
