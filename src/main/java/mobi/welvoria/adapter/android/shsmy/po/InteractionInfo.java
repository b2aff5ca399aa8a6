/*
 * Describes one interaction entry app as strings with getters only. Apptype holds a code string
 * that callers compare as text, and the record carries both a url and a package and class name.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 互动入口应用
 */
public class InteractionInfo {
	private String appid;		// 应用ID
	private String name;		// 应用名称
	private String apptype;		// 应用类型 1:网页 2:本地
	private String url;			// 地址
	private String packagename;	// 包名
	private String classname;	// 类名

	public String getAppid() {
		return appid;
	}

	public String getApptype() {
		return apptype;
	}

	public String getClassname() {
		return classname;
	}

	public String getName() {
		return name;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getUrl() {
		return url;
	}
}
