/*
 * Broadcast receiver tied to one MainActivity that routes push messages to that activity's
 * navigation fragment.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainActivity$MsgReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivity$MsgReceiver(MainActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent!=null){
            // Messages flagged isTextMessage forward the title, content and custom content; any
            // missing extra arrives as null. All other broadcasts only refresh the portal. A null
            // intent or a null navigationFragment makes the broadcast do nothing.
            if(intent.getBooleanExtra("isTextMessage",false)){
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("content");
                String customContent = intent.getStringExtra("customContent");
                if(activity.navigationFragment!=null){
                    activity.navigationFragment.forwardToPortal(title,content,customContent);
                }
            }else{
                if(activity.navigationFragment!=null){
                    activity.navigationFragment.refreshPortal();
                }
            }
        }
    }
}
