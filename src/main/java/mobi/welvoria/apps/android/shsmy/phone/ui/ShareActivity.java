/*
 * Shares a title, text, image path and link, all read from the launching intent, to Sina Weibo,
 * WeChat friends or WeChat Moments through ShareSDK. Each share button builds that platform's
 * ShareParams, registers this activity as the action listener and starts the share. It then sets
 * RESULT_OK and finishes at once. The listener callbacks wrap the outcome in a Message whose arg1
 * is 1 for success, 2 for error and 3 for cancel. UIHandler delivers that message to
 * handleMessage, which shows a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 分享
 * 
 */
public class ShareActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {
	
	private ImageView sinaShareView; // 新浪微博分享
	private ImageView wxShareView; // 微信好友分享
	private ImageView wxMomentsShareView; // 微信朋友圈分享
	private Button cancelButton; // 取消分享
	private String shareTitle; // 分享的标题
	private String shareText; // 分享的内容
	private String shareImageUrl; // 分享的图像
	private String shareUrl; // 分享的超链接
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// initialize SDK
		ShareSDK.initSDK(this);
		// get intent
		Intent intent = getIntent();
		// A missing extra comes back as null, and the string concatenation below then inserts the
		// text "null".
		shareTitle = intent.getStringExtra("title");
		Log.i("SinaWeiboShareActivity", shareTitle+"1111111111");
		shareText = intent.getStringExtra("text");
		Log.i("SinaWeiboShareActivity", shareText+"1111111111");
		shareImageUrl = intent.getStringExtra("imgUrl");
		Log.i("SinaWeiboShareActivity", shareImageUrl+"1111111111");
		shareUrl = intent.getStringExtra("shareurl");
		this.sinaShareView = (ImageView) findViewById(R.id.imgSinaShare);
		this.wxShareView = (ImageView) findViewById(R.id.imgWXShare);
		this.wxMomentsShareView = (ImageView) findViewById(R.id.imgWXMMShare);
		this.cancelButton = (Button) findViewById(R.id.share_cancel);
		this.sinaShareView.setOnClickListener(this);
		this.wxShareView.setOnClickListener(this);
		this.wxMomentsShareView.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	/**
	 * 返回
	 */
	public void onBack(View v){
		finish();
	}
	
	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.imgSinaShare){
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			// Weibo gets one plain string with no image. Title T, text X and link U become TXU,
			// with no separators.
			sp.text = shareTitle+shareText+shareUrl;
			Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);		
			// Registering before share lets the callbacks reach onCancel, onComplete and onError.
			// Only the Weibo branch drops the platform's stored account before sharing.
			weibo.setPlatformActionListener(this);
			// 执行分享
			weibo.removeAccount();
			weibo.share(sp);
			// Result and finish follow the share call directly, so the caller sees RESULT_OK
			// whatever the later outcome.
			setResult(RESULT_OK);
			finish();
		
		}else if (v.getId()==R.id.imgWXShare){
			ShareSDK.initSDK(this);
			Wechat.ShareParams sp = new Wechat.ShareParams();
			sp.shareType = 1;
			// WeChat gets the title separately and the link appended to the text. imagePath
			// receives the imgUrl extra unchanged.
			sp.title = shareTitle; 
			sp.text = shareText+shareUrl;
			sp.imagePath = shareImageUrl;
			Platform weChatFriends = ShareSDK.getPlatform(this, Wechat.NAME);
			weChatFriends.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			weChatFriends.share(sp);
			setResult(RESULT_OK);
			finish();
		}else if (v.getId()==R.id.imgWXMMShare){
			ShareSDK.initSDK(this);
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			sp.shareType = 1;
			sp.title = shareTitle; 
			sp.text = shareText+shareUrl;
			sp.imagePath = shareImageUrl;
			Platform weChatMoments = ShareSDK.getPlatform(this, WechatMoments.NAME);
			weChatMoments.setPlatformActionListener(this); // 设置分享事件回调
			// 执行分享
			weChatMoments.share(sp);
			setResult(RESULT_OK);
			finish();
		}else if (v.getId()==R.id.share_cancel){
			// Cancel finishes without setResult, so the caller gets the default canceled result.
			finish();
		}
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		// arg1 = 3 marks a cancel for handleMessage. arg2 carries the platform action code.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The error message carries no platform in obj. handleMessage reads only arg1, so the
		// toast still appears.
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		UIHandler.sendMessage(msg, this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Dispatches on arg1 alone, and any value other than 1, 2 or 3 shows nothing. Returning
		// false reports the message as not handled.
		switch (msg.arg1) {
			case 1: {
				// 成功
				Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
				break;
				}
			case 2: {
				// 失败
				Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
				break;
				}
			case 3: {
				// 取消
				Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
				}
			break;
		}
		return false;
	}
	
}
