/*
 * Implements b: a(resp) turns a response into either a login request or a toast and then finishes
 * the activity in every branch, while a() only finishes it. onCreate builds wxApi, passes it the
 * app id and hands it the launching intent together with this activity, and onNewIntent repeats
 * that hand-off for each later intent.
 */
package mobi.welvoria.apps.android.ypsmy.phone.wxapi;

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

public class WXEntryActivity extends BaseActivity implements b{

	/**
	 * Set only in onCreate, so onNewIntent depends on onCreate having run first.
	 */
	private a wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WechatHelper.a().a(this, AppConfig.weixinAppId);
		wxApi = c.a(this, AppConfig.weixinAppId, true);
		wxApi.a(AppConfig.weixinAppId);
		wxApi.a(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		WechatHelper.a().a(this, AppConfig.weixinAppId);
		// Replaces the stored intent so later getIntent calls return this one rather than the
		// launch intent.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public final void a() {
		this.finish();
	}

	@Override
	public final void a(com.tencent.b.b.d.b resp) {
		String result = "";
		// Only a g whose a() returns 1 goes to the login branch; any other response, a g with
		// another a() value included, falls through to the toast branch.
		if(resp.a()== 1 && resp instanceof g){
			g authResp = (g)resp;
			switch (resp.a) {
				case 0://用户同意
					String code = authResp.e;
					LoginActivity.getInstance().verifyAndLogin(AppConfig.weixinAppId,AppConfig.clientSecret, code, "authorization_code");
					this.finish();
					break;
				case -2://用户取消
					this.finish();
					break;
				case -4://用户拒绝授权
					this.finish();
					break;
				default:
					this.finish();
					break;
			}
		}else{
			switch (resp.a) {
				case 0://用户同意
					result = "分享成功";
					break;
				case -2://用户取消
					result = "取消分享";
					break;
				case -4://用户拒绝授权
					result = "分享被拒绝";
					break;
				default:
					result = "取消分享";
					break;
			}
			Toast.makeText(this,result,Toast.LENGTH_LONG).show();
			this.finish();
		}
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
