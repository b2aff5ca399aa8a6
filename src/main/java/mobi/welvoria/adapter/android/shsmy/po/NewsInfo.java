/*
 * One news item: title, subtitle, image address, body text, source and publish time. All are
 * strings read through getters, so the time is kept as text and is not parsed.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 新闻
 */
public class NewsInfo {
	private String title;		// 标题
	private String subtitle;	// 副标题
	private String image;		// 图片地址
	private String text;		// 正文
	private String from;		// 来源
	private String timestamp;	// 发布时间

	public String getFrom() {
		return from;
	}

	public String getImage() {
		return image;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getText() {
		return text;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}
}
