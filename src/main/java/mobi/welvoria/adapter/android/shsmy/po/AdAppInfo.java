/*
 * Read-only pair of app id and ad image url, with getters only.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 应用商店广告位
 */
public class AdAppInfo {
	private String appId;	// 应用ID
	private String url;	// 广告图片地址

	public String getAppId() {
		return appId;
	}

	public String getUrl() {
		return url;
	}
}
