/*
 * Receives push-service callbacks and turns them into app state. A shown notification becomes a
 * PushMessage that is queued as pending in the static queue and saved through NotificationDao. A
 * clicked one moves to the shown list and triggers an UPDATE_Notification broadcast, and a cleared
 * one is removed from the shown list. Text messages are rebroadcast with their fields as extras. A
 * successful registration stores the token and reports it with action add on a TokenRequestThread,
 * whose result reaches ResponseHandler on the main looper; a successful unregistration reports a
 * token with action del. Tag callbacks log and toast their outcome.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.android.tpush.service.cache.CacheManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import mobi.welvoria.apps.android.shsmy.phone.xg.PushMessageQueue;
import mobi.welvoria.apps.android.shsmy.phone.xg.db.NotificationDao;
import mobi.welvoria.apps.android.shsmy.phone.xg.push.PushMessage;

public class MessageReceiver extends XGPushBaseReceiver {
    private Intent updateIntent;
    /**
     * Token from the last successful registration. It starts empty and, being static, is shared by
     * every receiver instance in the process.
     */
    private static String registrationToken = "";
    private static PushMessageQueue messageQueue;

    /**
     * Creates the shared queue on first use; the click and show handlers both go through here, so
     * they work on the same pending and shown lists.
     */
    public static PushMessageQueue getMessageQueue() {
        if (messageQueue == null) {
            messageQueue = new PushMessageQueue();
        }
        return messageQueue;
    }

    public MessageReceiver() {
        // Each instance starts with a broadcast intent for the update action; onTextMessage
        // replaces it with a fresh one.
        updateIntent = new Intent("mobi.welvoria.apps.android.shsmy.phone.activity.UPDATE_Notification");
    }

    private static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    // reports the push token to the server on a background thread
    private void syncToken(Context context, String s, String s1) {
        // The handler is bound to the main looper, so the worker thread's result is handled on the
        // main thread.
        ResponseHandler responsehandler = new ResponseHandler(this, context.getMainLooper());
        TokenRequestThread tokenrequestthread = new TokenRequestThread(this, s, s1, responsehandler);
        tokenrequestthread.start();
    }

    /**
     * Builds the quoted tag followed by a success text, or by a failure text and the error code i,
     * then logs and toasts it.
     */
    public void onDeleteTagResult(Context context, int i, String s) {
        if (context == null) return;

        String s1;
        if (i == 0) {
            s1 = (new StringBuilder()).append("\"").append(s).append("\"").append("删除成功").toString();
        } else {
            s1 = (new StringBuilder()).append("\"").append(s).append("\"").append("删除失败,错误码：").append(i).toString();
        }
        Log.d("TPushReceiver", s1);
        showToast(context, s1);
    }

    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgpushclickedresult) {
        String s = null;
        if (context == null || xgpushclickedresult == null) {
            return;
        }

        // Copies the clicked result's fields and stamps the current local time as yyyy-MM-dd
        // HH:mm:ss.
        PushMessage pushmessage = new PushMessage();
        pushmessage.setMsgId(Long.valueOf(xgpushclickedresult.getMsgId()));
        pushmessage.setTitle(xgpushclickedresult.getTitle());
        pushmessage.setContent(xgpushclickedresult.getContent());
        pushmessage.setCustomContent(xgpushclickedresult.getCustomContent());
        pushmessage.setNotificationActionType(xgpushclickedresult.getNotificationActionType());
        pushmessage.setActivity(xgpushclickedresult.getActivityName());
        pushmessage.setUpdateTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(Calendar.getInstance().getTime()));
        // Action type 0 moves the message to shown and broadcasts with isTextMessage false; type 2
        // removes it from shown by id; any other type changes neither list.
        if (xgpushclickedresult.getActionType() == 0L) {
            s = "通知被打开 ";
            // addShown also removes the pending copy with the same id, so the message changes
            // lists rather than appearing in both.
            getMessageQueue().addShown(pushmessage);
            updateIntent.putExtra("isTextMessage", false);
            context.sendBroadcast(updateIntent);
        } else if (xgpushclickedresult.getActionType() == 2L) {
            s = "通知被清除";
            getMessageQueue().removeShownById(xgpushclickedresult.getMsgId());
        }
        showToast(context, s);
    }

    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgpushshowedresult) {
        if (context == null || xgpushshowedresult == null) {
            return;
        }

        // Same field copy as the click handler, but from the showed result, with getActivity as
        // the activity name.
        PushMessage push = new PushMessage();
        push.setMsgId(Long.valueOf(xgpushshowedresult.getMsgId()));
        push.setTitle(xgpushshowedresult.getTitle());
        push.setContent(xgpushshowedresult.getContent());
        push.setCustomContent(xgpushshowedresult.getCustomContent());
        push.setNotificationActionType(xgpushshowedresult.getNotificationActionType());
        push.setActivity(xgpushshowedresult.getActivity());
        push.setUpdateTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(Calendar.getInstance().getTime()));

        // Every shown notification is both queued in memory as pending and persisted as a database
        // row, and a toast is shown each time.
        getMessageQueue().addPending(push);
        NotificationDao.getInstance(context).save(push);

        showToast(context, "您有1条新的通知。");
    }

    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgpushregisterresult) {
        if (context == null || xgpushregisterresult == null) {
            return;
        }
        // Only code 0 stores and reports the token; any other code skips the report.
        if (i == 0) {
            xgpushregisterresult.getToken();
            registrationToken = xgpushregisterresult.getToken();
            syncToken(context, registrationToken, "add");
        } else {
            String s1 = "注册失败，错误码：" + i;
        }
    }

    public void onSetTagResult(Context context, int i, String s) {
        if (context == null) return;
        String s1;
        if (i == 0) {
            s1 = (new StringBuilder()).append("\"").append(s).append("\"").append("设置成功").toString();
        } else {
            s1 = (new StringBuilder()).append("\"").append(s).append("\"").append("设置失败,错误码：").append(i).toString();
        }
        Log.d("TPushReceiver", s1);
        showToast(context, s1);
    }

    public void onTextMessage(Context context, XGPushTextMessage xgpushtextmessage) {
        // A fresh intent is built so the broadcast carries only this message's title, content and
        // custom content, flagged with isTextMessage true.
        updateIntent = new Intent("mobi.welvoria.apps.android.shsmy.phone.activity.UPDATE_Notification");
        updateIntent.putExtra("isTextMessage", true);
        updateIntent.putExtra("title", xgpushtextmessage.getTitle());
        updateIntent.putExtra("content", xgpushtextmessage.getContent());
        updateIntent.putExtra("customContent", xgpushtextmessage.getCustomContent());
        context.sendBroadcast(updateIntent);
    }

    public void onUnregisterResult(Context context, int i) {
        if (context == null) return;
        String s;
        if (i == 0) {
            String token = CacheManager.getToken(context);
            // Prefers the token cached by the push library and falls back to the one stored at
            // registration when the cache gives null or empty. Example: an empty cache and a
            // stored token "abc" sends "abc" with action del.
            String tokenToRemove = (token == null || token.isEmpty()) ? registrationToken : token;
            syncToken(context, tokenToRemove, "del");
            s = "反注册成功";
        } else {
            s = "反注册失败" + i;
        }
        // The unregister outcome is only logged, with no toast.
        Log.d("TPushReceiver", s);
    }

}
