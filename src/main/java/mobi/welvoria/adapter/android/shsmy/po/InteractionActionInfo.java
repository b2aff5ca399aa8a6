/*
 * Holds one interaction activity entry as plain strings: content, time, avatar address, user name
 * and three media flags. It has getters only, and the flags are strings, so callers compare them
 * as text rather than as booleans.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 互动活动
 */
public class InteractionActionInfo {
	private String title;	// 内容
	private String time;		// 时间
	private String headpic;	// 头像地址
	private String username;	// 用户名
	private String haspic;	// 是否有图片 1:有
	private String hasmusic;	// 是否有语音 1:有
	private String hasvideo;	// 是否有视频 1:有

	public String getHasmusic() {
		return hasmusic;
	}

	public String getHaspic() {
		return haspic;
	}

	public String getHasvideo() {
		return hasvideo;
	}

	public String getHeadpic() {
		return headpic;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}
}
