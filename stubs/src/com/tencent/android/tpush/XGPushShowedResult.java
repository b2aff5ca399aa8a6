// Stand-in for the XG push SDK's record of a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {

	private final long msgId;
	private final String title;
	private final String content;
	private final String customContent;
	private final String activity;
	private final int notificationActionType;

	public XGPushShowedResult(long msgId, String title, String content, String customContent,
			String activity, int notificationActionType) {
		this.msgId = msgId;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
		this.activity = activity;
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

	public String getActivity() {
		return activity;
	}

	public int getNotificationActionType() {
		return notificationActionType;
	}
}
