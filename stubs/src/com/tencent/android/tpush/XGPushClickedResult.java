// Stand-in for the XG push SDK's record of a notification the user acted on (action type 0:
// opened, 2: cleared).
package com.tencent.android.tpush;

public class XGPushClickedResult {

	private final long msgId;
	private final String title;
	private final String content;
	private final String customContent;
	private final String activityName;
	private final long actionType;
	private final int notificationActionType;

	public XGPushClickedResult(long msgId, String title, String content, String customContent,
			String activityName, long actionType, int notificationActionType) {
		this.msgId = msgId;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
		this.activityName = activityName;
		this.actionType = actionType;
		this.notificationActionType = notificationActionType;
	}

	public long getMsgId() {
		return msgId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}

	public String getActivityName() {
		return activityName;
	}

	public long getActionType() {
		return actionType;
	}

	public int getNotificationActionType() {
		return notificationActionType;
	}
}
