/*
 * Read-only holder of an array of screenshot urls, returned as the same array without copying.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 应用截图
 */
public class AppDetailInfo {
	private String[] result;	// 截图地址

	public String[] getResult() {
		return result;
	}
}
