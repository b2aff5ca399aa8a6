/*
 * One community placed on the map picture: the picture file name plus county, community name and
 * code, all strings.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 地图图片中的社区
 */
public class PicMapItemInfo {
	private String pic;	// 图片文件名
	private String county;	// 区县
	private String name;	// 社区名称
	private String code;	// 社区编码

	public String getCode() {
		return code;
	}

	public String getCounty() {
		return county;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}
}
