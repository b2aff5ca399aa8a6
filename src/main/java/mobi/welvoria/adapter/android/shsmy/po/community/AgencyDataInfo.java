/*
 * One service category: its name, code and icon address, each a string read through a getter.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

/**
 * 服务类别（/live/service/top/list 返回的 data 元素）
 */
public class AgencyDataInfo {

	private String name;

	private String code;

	// 图标地址
	private String icon;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getIcon() {
		return icon;
	}
}
