/*
 * One questionnaire entry: its title, time and address, all strings read through getters.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 问卷调查
 */
public class SurveyInfo {
	private String title;	// 标题
	private String time;	// 时间
	private String url;	// 地址

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
