/*
 * Holds one push message's data: id, title, content, custom content, notification action type,
 * target activity name and an update-time string, each with a getter and setter. MessageReceiver
 * fills it from push results, PushMessageQueue matches entries by msgId, and NotificationDao
 * persists every field except customContent.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.push;

public final class PushMessage
{
    /**
     * Boxed Long, null until setMsgId is called; queue lookups unbox it.
     */
    private Long msgId;
    private String title;
    private String content;
    private String customContent;
    private int notificationActionType;
    private String activity;
    /**
     * Stored as preformatted text, as MessageReceiver builds it, not as a timestamp.
     */
    private String updateTime;

    public Long getMsgId() {
        return msgId;
    }

    public void setNotificationActionType(int i) {
        notificationActionType = i;
    }

    public void setMsgId(Long long1) {
        msgId = long1;
    }

    public void setTitle(String s) {
        title = s;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String s) {
        content = s;
    }

    public String getContent() {
        return content;
    }

    public void setUpdateTime(String s) {
        updateTime = s;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivity(String s) {
        activity = s;
    }

    public String getActivity() {
        return activity;
    }

    public void setCustomContent(String s) {
        customContent = s;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getCustomContent() {
        return customContent;
    }

}
