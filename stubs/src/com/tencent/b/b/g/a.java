// Stand-in for the chat-platform SDK's API object (obfuscated com.tencent.b.b.g.a): requests go to
// a stand-in chat app, whose answer comes back to the app's wxapi screens as an intent.
package com.tencent.b.b.g;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * a(appId) registers the app; a() tells whether the chat app is installed; a(request) sends a
 * request: the answer is delivered as the chat app would, by starting
 * &lt;package&gt;.wxapi.WXPayEntryActivity (pay) or &lt;package&gt;.wxapi.WXEntryActivity (sign-in) with
 * the answer in its extras; a(intent, handler) reads such an intent and hands the answer to the
 * handler.
 */
public class a {

    static final String CHAT_APP_PACKAGE = "com.tencent.mm";

    static final String KEY_TYPE = "_wxapi_command_type";

    static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";

    static final String KEY_AUTH_CODE = "_wxapi_sendauth_resp_token";

    private final Context context;

    private String appId;

    private boolean registered;

    a(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean a(String appId) {
        this.appId = appId;
        this.registered = true;
        return true;
    }

    public boolean a() {
        try {
            context.getPackageManager().getPackageInfo(CHAT_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean a(com.tencent.b.b.d.a request) {
        if (!registered || !a()) {
            return false;
        }
        Bundle answer = new Bundle();
        answer.putInt(KEY_TYPE, request.a());
        String screen;
        if (request instanceof com.tencent.b.b.f.a) {
            answer.putInt(KEY_ERR_CODE, c.takePayResult());
            screen = ".wxapi.WXPayEntryActivity";
        } else if (request instanceof com.tencent.b.b.e.f) {
            int errCode = c.takeAuthResult();
            String code = c.takeAuthCode();
            answer.putInt(KEY_ERR_CODE, errCode);
            if (errCode == 0) {
                answer.putString(KEY_AUTH_CODE, code);
            }
            screen = ".wxapi.WXEntryActivity";
        } else {
            return false;
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + screen);
        intent.putExtras(answer);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public boolean a(Intent intent, b handler) {
        if (intent == null || handler == null || !intent.hasExtra(KEY_TYPE)) {
            return false;
        }
        int type = intent.getIntExtra(KEY_TYPE, 0);
        com.tencent.b.b.d.b response;
        if (type == 5) {
            response = new com.tencent.b.b.f.b();
        } else if (type == 1) {
            com.tencent.b.b.e.g auth = new com.tencent.b.b.e.g();
            auth.e = intent.getStringExtra(KEY_AUTH_CODE);
            response = auth;
        } else {
            return false;
        }
        response.a = intent.getIntExtra(KEY_ERR_CODE, c.NOT_DONE);
        handler.a(response);
        return true;
    }
}
