/*
 * Activity that handles the result of a WeChat login or share. onCreate and onNewIntent register
 * the app id with WechatHelper and pass the current intent and this activity, as the b callback,
 * to the API object kept in wxApi. The response handler a(...) treats a response whose a() is 1
 * and which is a g as a login: code 0 sends its e field to LoginActivity.verifyAndLogin with grant
 * type authorization_code. Any other response shows a share-result toast. Every branch, and the
 * no-argument a(), finishes the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHelper;

import com.tencent.b.b.e.g;
import com.tencent.b.b.g.a;
import com.tencent.b.b.g.b;
import com.tencent.b.b.g.c;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;

public class WXEntryActivity extends BaseActivity
        implements b {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WechatHelper.a().a(this, AppConfig.weixinAppId);
        wxApi = c.a(this, AppConfig.weixinAppId, true);
        wxApi.a(AppConfig.weixinAppId);
        wxApi.a(getIntent(), this);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WechatHelper.a().a(this, AppConfig.weixinAppId);
        // setIntent comes before the hand-off so getIntent later returns this newest intent, not
        // the one that created the activity.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    public final void a(com.tencent.b.b.d.b baseresp) {
        String s;
        // Only responses passing both checks take the login path; the instanceof test guards the
        // cast to g below.
        if(baseresp.a() == 1 && (baseresp instanceof g)) {
            g authresponse = (g)baseresp;
            // Branches on field a: 0 logs in with the returned value; -4, -2 and any other value
            // just close the activity without a message.
            switch(baseresp.a) {
                default:
                    finish();
                    break;

                case -4:
                case -2:
                    finish();
                    break;

                case 0:
                    String s1 = authresponse.e;
                    // The string in field e is sent as the authorization code, with the app id and
                    // client secret, to the LoginActivity instance returned by getInstance.
                    LoginActivity.getInstance().verifyAndLogin(AppConfig.weixinAppId, AppConfig.clientSecret, s1, "authorization_code");
                    finish();
                    break;
            }
        } else {
            // Every response not handled as a login picks a toast text from field a: 0 gives the
            // success text, -4 the refused text, and -2 and any other value the cancelled text.
            switch(baseresp.a) {
                default:
                    s = "取消分享";
                    break;

                case -4:
                    s = "分享被拒绝";
                    break;

                case -2:
                    s = "取消分享";
                    break;

                case 0:
                    s = "分享成功";
                    break;
            }
            Toast.makeText(this, s, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * The no-argument callback also just closes the activity.
     */
    public final void a() {
        finish();
    }

    private a wxApi;
}
