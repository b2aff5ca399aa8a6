// Stand-in for ShareSDK's chat-platform helper (cn.sharesdk.wechat.utils.WechatHelper, obfuscated a()/a(..)).
package cn.sharesdk.wechat.utils;

import android.content.Context;

import com.tencent.b.b.g.c;

/**
 * One helper per process. a(context, appId) binds it to the screen that receives the chat app's
 * callbacks: it registers the app id with the chat-platform API, as the share side does before it
 * sends or reads anything.
 */
public class WechatHelper {

    private static WechatHelper instance;

    private com.tencent.b.b.g.a api;

    private String appId;

    private WechatHelper() {
    }

    public static synchronized WechatHelper a() {
        if (instance == null) {
            instance = new WechatHelper();
        }
        return instance;
    }

    public void a(Context context, String appId) {
        this.appId = appId;
        this.api = c.a(context.getApplicationContext(), appId, true);
        this.api.a(appId);
    }
}
