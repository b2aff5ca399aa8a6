package mobi.welvoria.adapter.android.shsmy.po.community;

/**
 * 社区信息：一个社区（/live/society/list 返回的 list 元素）
 */
public class CommunityInfo {

	// 社区名称
	private String name;

	// 社区编号
	private String code;

	// 所属区县
	private String county;

	public String getName() {
		return name;
	}

	/**
	 * code is the community's identifier; name and county describe it.
	 */
	public String getCode() {
		return code;
	}

	public String getCounty() {
		return county;
	}
}
