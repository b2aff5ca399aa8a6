/*
 * On click, if activity.wechatApi.a() returns true, it builds a request, sets its c and d fields
 * to fixed strings and passes it to activity.wechatApi.a(req). Otherwise it shows an alert dialog
 * whose neutral button uses WechatGotoWebListener and whose negative button does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.AlertDialog;
import android.view.View;

/**
 * @ClassName: WechatLoginListener
 */
	
final class WechatLoginListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	WechatLoginListener(final LoginActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		
		if (activity.wechatApi.a()){			
			final com.tencent.b.b.e.f req = new com.tencent.b.b.e.f();
			req.c = "snsapi_userinfo";
			req.d = "SHSMOAPhone_SH";
			
			activity.wechatApi.a(req);
			
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);  
			builder.setTitle("微信登录提示");   
			builder.setMessage("您需要安装微信以完成登录，点击确定进入微信官方网站！");   
			builder.setNeutralButton("确定", new WechatGotoWebListener(this))    
					.setNegativeButton("取消", new WechatDialogCancelListener(this))    
					.create().show();
		}
		
	
		
	}
}
