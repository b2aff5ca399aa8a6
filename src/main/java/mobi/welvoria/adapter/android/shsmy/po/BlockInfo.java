/*
 * Mutable record of one portal tile. Every field has a setter, and all but id and iconId also have
 * getters. Numeric-looking values such as apptype, width and bg are kept as strings, so callers
 * compare text like "1" or "2" rather than numbers.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 门户磁贴
 */
public class BlockInfo {
	/**
	 * Set through setId but never read back by any getter here.
	 */
	private String id;			// 主键
	private String appname;		// 应用名称
	private String title;		// 标题
	private String subtitle;	// 副标题
	private String detail;		// 详情
	private String url;			// 地址
	/**
	 * Write-only here as well; the icon is read through iconUrl instead.
	 */
	private String iconId;		// 图标ID
	private String iconUrl;		// 图标地址
	private String appid;		// 应用ID
	/**
	 * Only 1 and 2 are described, but nothing checks the value, so any other string passes through
	 * unchanged.
	 */
	private String apptype;		// 应用类型 1:网页 2:本地
	private String packagename;	// 包名
	private String classname;	// 类名
	/**
	 * Same rule as apptype: the 1 or 2 is not enforced by the setter or getter.
	 */
	private String width;		// 宽度 1或2
	private String bg;			// 背景 1或2

	public String getAppid() {
		return appid;
	}

	public String getAppname() {
		return appname;
	}

	public String getApptype() {
		return apptype;
	}

	public String getBg() {
		return bg;
	}

	public String getClassname() {
		return classname;
	}

	public String getDetail() {
		return detail;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getWidth() {
		return width;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setApptype(String apptype) {
		this.apptype = apptype;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
