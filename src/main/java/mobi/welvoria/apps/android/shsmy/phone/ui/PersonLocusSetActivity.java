/*
 * Lets the user set a gesture (locus) password on a LocusPassWordView, and decides at start-up
 * which mode the screen opens in. onCreate reads the stored UserInfo. With a non-empty locus
 * password it asks for the old pattern first and hides the save/reset buttons; otherwise it goes
 * straight to new-password mode and shows them. The listener objects built with this activity use
 * its package-private fields and the two static helpers to show toasts and to switch into
 * new-password mode. finish releases the pattern view.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPassWordView;

public class PersonLocusSetActivity extends BaseActivity {
	LocusPassWordView locusPassWordView;
	LinearLayout passBtnLayout;
	TextView passBtnTipView;
	TextView passTipView;
	String locusPassword;
	/**
	 * False while the existing pattern must be redrawn first, true while a new pattern is being
	 * drawn; onCreate sets it from the stored password, and enableNewPasswordMode later sets it to
	 * true.
	 */
	boolean settingNewPassword = false;
	
	private ImageView backButton;
	
	/**
	 * Static access point for the listener classes created in onCreate; the 1 is passed through to
	 * ToastUtils as the duration argument.
	 */
	static void showToast(PersonLocusSetActivity activity, String message) {
		ToastUtils.showToast(activity, message, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Lets the listener classes move the screen from checking the old pattern to drawing a new
	 * one; only the flag changes, and the tip texts and button row stay as onCreate left them.
	 */
	static void enableNewPasswordMode(PersonLocusSetActivity activity) {
		activity.settingNewPassword = true;
	}
	
	/**
	 * Releases the pattern view and nulls the field, so a repeated call finds null and does
	 * nothing.
	 */
	public final void releaseLocusView() {
		if(locusPassWordView != null) {
			locusPassWordView.release();
			locusPassWordView = null;
		}
	}
	
	/**
	 * 结束当前Activity的方法,调用系统函数完成
	 */
	@Override
    public void finish() {
		super.finish();
		// The pattern view is released when the activity finishes, because onDestroy here only
		// calls the superclass.
		releaseLocusView();
    }
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personlocusset);
		
		// Init event
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonLocusSetBackListener(PersonLocusSetActivity.this));
		
		passBtnLayout = (LinearLayout)findViewById(R.id.llpassbtn);
		passBtnTipView = (TextView)findViewById(R.id.textv_passbtntip);
		passTipView = (TextView)findViewById(R.id.txtvpasstip);
		locusPassWordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
		locusPassWordView.setOnCompleteListener(new PersonLocusSetPasswordListener(PersonLocusSetActivity.this));
		locusPassWordView.setOnRetryLimitListener(new PersonLocusSetLockListener(PersonLocusSetActivity.this));
		locusPassWordView.setOnCompleteListener(new LocusSetCallback(PersonLocusSetActivity.this));
		// One listener instance handles both the save and the reset text views, so it has to tell
		// them apart by the clicked view.
		LocusSetClickListener locusSetClickListener = new LocusSetClickListener(PersonLocusSetActivity.this);
		
		((TextView)findViewById(R.id.tvSave)).setOnClickListener(locusSetClickListener);
		((TextView)findViewById(R.id.tvReset)).setOnClickListener(locusSetClickListener);
		
		// Load UserInfo
		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		
		// 如果用户登录了之前已经绘制过密码、则直接进入登录密码设置模式
		if(userInfo!=null && userInfo.getLocusPassword()!=null && userInfo.getLocusPassword().length()>0) {
			settingNewPassword = false;
			// The save/reset row is hidden in this mode because the old pattern has to be checked
			// first.
			passBtnLayout.setVisibility(View.GONE);
			passBtnTipView.setText("\u4ece\u4efb\u610f\u4e00\u70b9\u51fa\u53d1\uff0c\u8fde\u7eed\u7ed8\u5236\u4e00\u6761\u7ecf\u8fc7\u81f3\u5c113\u4e2a\u70b9\u7684\u7ebf\uff0c\u4f5c\u4e3a\u767b\u5f55\u5bc6\u7801\u4fdd\u62a4\u4e2a\u4eba\u4fe1\u606f");
			passTipView.setText("\u8f93\u5165\u65e7\u5bc6\u7801");
		} 
		// 否则，进入手势密码设置模式
		else {
			// A missing user, a null password and an empty string all count as no password, so a
			// user who is not logged in also lands in new-password mode with the save/reset row
			// shown.
			settingNewPassword = true;
			passBtnLayout.setVisibility(View.VISIBLE);
			passBtnTipView.setText("\u4ece\u4efb\u610f\u4e00\u70b9\u51fa\u53d1\uff0c\u8fde\u7eed\u7ed8\u5236\u4e00\u6761\u7ecf\u8fc7\u81f3\u5c113\u4e2a\u70b9\u7684\u7ebf\uff0c\u4f5c\u4e3a\u767b\u5f55\u5bc6\u7801\u4fdd\u62a4\u4e2a\u4eba\u4fe1\u606f\uff0c\u70b9\u51fb\u201c\u4fdd\u5b58\u201d\u6309\u94ae\u4fdd\u5b58");
			passTipView.setText("\u8bf7\u8f93\u5165\u65b0\u7684\u624b\u52bf\u5bc6\u7801");
		}
	}
	
	/**
	 * destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * pause
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * resume
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
