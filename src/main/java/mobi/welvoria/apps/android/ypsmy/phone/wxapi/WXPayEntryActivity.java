/*
 * Implements b: a(resp) logs every response, but only one whose a() returns 5 is forwarded and
 * followed by finish(); any other value leaves the activity open, and a() does nothing. onCreate
 * sets the layout, builds wxApi and hands it the launching intent, and onNewIntent hands it each
 * later intent.
 */
package mobi.welvoria.apps.android.ypsmy.phone.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.b.b.g.a;
import com.tencent.b.b.g.b;
import com.tencent.b.b.g.c;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.LeyouActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillPayActivity;

/** 
 * @ClassName：WXPayEntryActivity 
 * @Description：微信支付
 */
public class WXPayEntryActivity extends BaseActivity implements b {
	
	private a wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903287);
		wxApi = c.a(this, AppConfig.weixinAppId);
		wxApi.a(AppConfig.weixinAppId);
		wxApi.a(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        wxApi.a(intent, this);
	}
	
	@Override
	public final void a(com.tencent.b.b.d.b resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.a);
		if (resp.a() == 5) {
			BillPayActivity activity = BillPayActivity.getInstance();
			// BillPayActivity takes precedence; LeyouActivity gets the response only when that
			// instance is null, and if both are null the response is dropped but the activity
			// still finishes.
			if (activity != null) {
				activity.onPayResponse(resp);
			} else {
				LeyouActivity leyouActivity = LeyouActivity.getInstance();
				if (leyouActivity != null) {
					leyouActivity.onPayResponse(resp);
				}
			}
			this.finish();
		}
	}

	@Override
	public final void a() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
