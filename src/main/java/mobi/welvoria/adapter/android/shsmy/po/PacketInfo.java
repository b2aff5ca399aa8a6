/*
 * Holds one reward record as five String fields, each with a plain getter and setter; nothing is
 * validated, converted or defaulted, so every field stays null until its setter runs.
 */
package mobi.welvoria.adapter.android.shsmy.po;

public class PacketInfo {
	private String id;					// 主键
	private String userName;			// 用户名
	private String rewardLevel;			// 奖励等级
	/**
	 * Kept as a String, so no date format is checked or parsed here.
	 */
	private String rewardDate;			// 奖励日期
	private String rewardInfo;			// 奖励信息

	public String getId() {
		return id;
	}

	public String getRewardDate() {
		return rewardDate;
	}

	public String getRewardInfo() {
		return rewardInfo;
	}

	public String getRewardLevel() {
		return rewardLevel;
	}

	public String getUserName() {
		return userName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRewardDate(String rewardDate) {
		this.rewardDate = rewardDate;
	}

	public void setRewardInfo(String rewardInfo) {
		this.rewardInfo = rewardInfo;
	}

	public void setRewardLevel(String rewardLevel) {
		this.rewardLevel = rewardLevel;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
