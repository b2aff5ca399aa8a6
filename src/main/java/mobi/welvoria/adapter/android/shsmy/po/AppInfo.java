/*
 * App store record that is read-only except for contains, the one field with a setter, which marks
 * whether the app is already in the user's list. Every other field is reachable only through its
 * getter.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 应用商店中的应用
 */
public class AppInfo {
	private int id;				// 应用ID
	private String name;			// 应用名称
	private String icon;			// 图标地址
	private String url;			// 下载地址
	private String packagename;	// 包名
	private String toptypename;	// 大类名称
	private String apptypename;	// 类别名称
	private String suppliername;	// 提供方
	private String info;			// 应用介绍
	private String version;		// 版本
	/**
	 * Size, score and usedcount are strings, so comparing or sorting them by value needs parsing
	 * first.
	 */
	private String size;			// 大小
	private String compatible;	// 适用系统
	private String onlineDate;	// 上线日期
	private String score;		// 评分
	private String usedcount;	// 使用次数
	/**
	 * Only the values 1 and 2 are described; getSign passes any other value through unchanged.
	 */
	private int sign;			// 应用类型 1:网页应用 2:本地应用
	/**
	 * False until setContains is called.
	 */
	private boolean contains;	// 是否已添加到我的应用

	public String getApptypename() {
		return apptypename;
	}

	public String getCompatible() {
		return compatible;
	}

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public String getOnlineDate() {
		return onlineDate;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getScore() {
		return score;
	}

	public int getSign() {
		return sign;
	}

	public String getSize() {
		return size;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public String getToptypename() {
		return toptypename;
	}

	public String getUrl() {
		return url;
	}

	public String getUsedcount() {
		return usedcount;
	}

	public String getVersion() {
		return version;
	}

	public boolean isContains() {
		return contains;
	}

	public void setContains(boolean contains) {
		this.contains = contains;
	}
}
