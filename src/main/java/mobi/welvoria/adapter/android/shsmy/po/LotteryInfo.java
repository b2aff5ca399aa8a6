/*
 * Holds one lottery draw result, filled through its setters: whether the draw won, whether the
 * points sufficed, and the prize level and text. Both boolean flags are false until set.
 */
package mobi.welvoria.adapter.android.shsmy.po;

/**
 * 抽奖结果
 */
public class LotteryInfo {
	private boolean luck;	// 是否中奖
	private boolean enough;	// 积分是否足够
	private String level;	// 奖励等级
	private String info;	// 奖励信息

	public String getInfo() {
		return info;
	}

	public boolean isEnough() {
		return enough;
	}

	public boolean isLuck() {
		return luck;
	}

	public void setEnough(boolean enough) {
		this.enough = enough;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLuck(boolean luck) {
		this.luck = luck;
	}
}
