/*
 * Handler on the looper it is given that receives the token-report result from TokenRequestThread
 * as a message with what 0 and a Map in obj.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.receiver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

final class ResponseHandler extends Handler
{

    ResponseHandler(MessageReceiver messagereceiver, Looper looper)
    {
        super(looper);
        receiver = messagereceiver;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 0:
            Map map = (Map)message.obj;
            if(map != null)
                try
                {
                    // A success value whose string equals true in any letter case returns at once;
                    // other maps, a null map, exceptions while reading and other what codes all
                    // end with no further action.
                    if(map.get("success") != null && map.get("success").toString().equalsIgnoreCase("true"))
                    {
                        return;
                    }
                    if(map.get("message") != null)
                        map.get("message").toString();
                }
                catch(Exception exception)
                {
                    return;
                }
            return;
        }
    }

    final MessageReceiver receiver;
}
