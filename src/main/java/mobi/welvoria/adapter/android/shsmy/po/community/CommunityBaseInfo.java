/*
 * Wraps the community detail response. Data holds a nested BaseData with the background image,
 * name and phone, and it stays null unless filled, so callers check it before reading.
 */
package mobi.welvoria.adapter.android.shsmy.po.community;

/**
 * 社区基础信息（/live/society/detail）
 */
public class CommunityBaseInfo {

	private BaseData data;

	public BaseData getData() {
		return data;
	}

	/**
	 * 社区详情
	 */
	public static class BaseData {

		// 背景图片地址
		private String images;

		private String name;

		// 街道服务中心电话
		private String phone;

		public String getImages() {
			return images;
		}

		public String getName() {
			return name;
		}

		public String getPhone() {
			return phone;
		}
	}
}
