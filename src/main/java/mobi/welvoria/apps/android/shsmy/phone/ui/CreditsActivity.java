/*
 * Credits screen that offers follow and share actions through ShareSDK. onCreate initializes the
 * SDK before setting the layout, creates the progress dialog, starts LoadStateTask and attaches
 * the follow and share listeners. finish stops the SDK, so every exit through finish, including
 * onBack, shuts it down. startShare registers ShareActionListener on the platform, starts the
 * share and then shows a progress dialog that cannot be cancelled.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class CreditsActivity extends BaseActivity {

	ProgressDialog progressDialog;
	ImageView sinaFollowImage;
	private ImageView sinaShareImage;
	String shareText = "@示例应用 我刚参加了示例应用app的“赚积分，赢春节红包”活动！活动详情登录示例网站进行查询，只要下载安装，就有红包拿。过来看看！扫一扫：";
	/**
	 * The handler gets this activity, so it can reach progressDialog and the images.
	 */
	Handler handler = new CreditsHandler(this);

	// 开始分享并显示进度
	static void startShare(CreditsActivity activity, Platform platform,
			Platform.ShareParams params) {
		// The listener is set before share is called so the share's outcome reaches it.
		platform.setPlatformActionListener(new ShareActionListener(activity));
		platform.share(params);
		Log.d("---share started", "*****" + platform.getName()
				+ "*****开始*****");
		// progressDialog is created in onCreate, so startShare works only after onCreate has run.
		activity.progressDialog.setMessage("正在分享");
		activity.progressDialog.setIndeterminate(false);
		// Not cancelable, so the back key cannot dismiss it; it stays until code dismisses it.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	public void finish() {
		// The SDK is stopped before the activity finishes, as the pair to initSDK in onCreate.
		ShareSDK.stopSDK(this.getApplicationContext());
		super.finish();
	}

	/**
	 * The public void method taking a View has the form a layout android:onClick attribute needs.
	 */
	public void onBack(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化SDK
		ShareSDK.initSDK(this.getApplicationContext());
		setContentView(R.layout.activity_credits);
		progressDialog = new ProgressDialog(this);

		sinaFollowImage = (ImageView) this.findViewById(R.id.imgSinaFollow);
		sinaShareImage = (ImageView) this.findViewById(R.id.imgSinaShare);
		LoadStateTask task = new LoadStateTask(this);
		task.execute();
		sinaFollowImage.setOnClickListener(new FollowWeiboClickListener(this));
		sinaShareImage.setOnClickListener(new ShareWeiboClickListener(this));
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
	protected void onDestroy() {
		super.onDestroy();
	}
}
