/*
 * Activity that takes WeChat payment results. It shows the pay_result layout and passes each
 * incoming intent, with itself as the b callback, to the API object in wxApi. Its a(response)
 * handler logs the code in field a and forwards responses whose a() is 5 to the screen that can
 * receive a pay response, then finishes. Other responses are only logged and leave the activity
 * open.
 */
package mobi.welvoria.apps.android.shsmy.phone.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.b.b.g.a;
import com.tencent.b.b.g.b;
import com.tencent.b.b.g.c;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.LeyouActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillPayActivity;

public class WXPayEntryActivity extends BaseActivity
        implements b {
    private a wxApi;

    public WXPayEntryActivity() {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pay_result);
        wxApi = c.a(this, AppConfig.weixinAppId);
        wxApi.a(AppConfig.weixinAppId);
        wxApi.a(getIntent(), this);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent first, so getIntent afterwards returns this newer intent rather than the
        // launching one.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    public final void a(com.tencent.b.b.d.b baseresponse) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + baseresponse.a);
        // Only type 5 responses are forwarded and close the screen; any other type is logged and
        // then ignored.
        if (baseresponse.a() == 5) {
            // hand the payment result to whichever screen started the payment
            BillPayActivity billpayactivity = BillPayActivity.getInstance();
            // BillPayActivity takes precedence; LeyouActivity gets the response only when no
            // BillPayActivity instance exists, and if neither exists the response is dropped but
            // the activity still finishes.
            if (billpayactivity != null) {
                billpayactivity.onPayResponse(baseresponse);
            } else {
                LeyouActivity leyouactivity = LeyouActivity.getInstance();
                if (leyouactivity != null) {
                    leyouactivity.onPayResponse(baseresponse);
                }
            }
            finish();
        }
    }

    /**
     * The no-argument callback does nothing here, unlike the login entry activity, which finishes
     * in the same case.
     */
    public final void a() {
        return;
    }
}
