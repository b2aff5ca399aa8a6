/*
 * Sends app-local broadcasts that tell UI components how background work ended. Each public method
 * builds an intent with one shared action and the default category, attaches a status code and
 * sometimes data, and passes it to the LocalBroadcastManager obtained in the constructor.
 * Receivers must filter on that action to get any of these intents.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.inject.Inject;

import roboguice.RoboGuice;
import roboguice.inject.ContextSingleton;

/**
 * 这个类广播 intents 从需要更新用户接口的其他组件。
 * 它需要一个活动 (用作为一个上下文) 来创建它，但可以广播发送到这项活动的启动生命周期，
 * 并继续广播直到就会破坏。
 */
@ContextSingleton
public class BroadcastNotifier {

    @Inject Application context;

    private LocalBroadcastManager mBroadcaster;

    @Inject
    public BroadcastNotifier(Context context) {

        // Fills the injected application field when an instance is built with new, as the services
        // here do, instead of by the injector.
        RoboGuice.getInjector(context).injectMembersWithoutViews(this);

        // 获取一个 LocalBroadcastManager 实例
        mBroadcaster = LocalBroadcastManager.getInstance(context);
    }

    /**
     * 广播通知
     *
     * @param status 状态
     * @param data 附带的数据
     */
    public void broadcastIntentWithMessage(int status, Bundle data) {

        // 创建一个 Intent 用于广播
        Intent broadcastIntent = new Intent();

        broadcastIntent.setAction("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
        // Receivers read the status under this key to tell outcomes apart, for example a
        // get-comment success id versus a get-comment failure id.
        broadcastIntent.putExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", status);
        
        // The whole bundle is stored as one nested extra, so receivers first read it under the
        // bundle-data key, then read its own keys.
        broadcastIntent.putExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA", data);

        broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // 广播状态
        mBroadcaster.sendBroadcast(broadcastIntent);
        
    }
    
    /**
     * 广播通知
     *
     * @param status 状态
     */
    public void broadcastIntentWithState(int status) {

        // 创建一个 Intent 用于广播
        Intent broadcastIntent = new Intent();

        broadcastIntent.setAction("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
        // Uses the same action and status key as broadcastIntentWithMessage, but adds no data
        // bundle.
        broadcastIntent.putExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", status);

        broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // 广播状态
        mBroadcaster.sendBroadcast(broadcastIntent);
    }
    
    public void notifyProgress(String log) {
        
        Intent broadcastIntent = new Intent();

        broadcastIntent.setAction("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
        // Progress intents carry a fixed status of -1 and the log text under their own two keys,
        // not under the ACTION key the other methods use.
        broadcastIntent.putExtra("com.example.android.threadsample.STATUS", -1);
        broadcastIntent.putExtra("com.example.android.threadsample.LOG", log);

        broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // 广播状态
        mBroadcaster.sendBroadcast(broadcastIntent);
    }
}
