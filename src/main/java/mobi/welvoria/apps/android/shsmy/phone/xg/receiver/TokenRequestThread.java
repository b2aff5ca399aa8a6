/*
 * Background thread that sends one token with its action, add or del as MessageReceiver supplies
 * them, through PushRegistry.updatePushToken. It then posts the returned map to the given handler
 * as a message with what 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.receiver;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.PushRegistry;

final class TokenRequestThread extends Thread
{

    TokenRequestThread(MessageReceiver messagereceiver, String s, String s1, Handler handler)
    {
        super();
        receiver = messagereceiver;
        token = s;
        action = s1;
        resultHandler = handler;
    }

    public final void run()
    {
        PushRegistry.getInstance();
        // This network call runs on this worker thread, not on the caller's thread.
        Map<String, Object> map = PushRegistry.updatePushToken(token, action);
        Message message = new Message();
        message.what = 0;
        message.obj = map;
        // The map may be null; ResponseHandler checks for that before reading it.
        resultHandler.sendMessage(message);
    }

    final MessageReceiver receiver;
    private final String token;
    private final String action;
    private final Handler resultHandler;
}
