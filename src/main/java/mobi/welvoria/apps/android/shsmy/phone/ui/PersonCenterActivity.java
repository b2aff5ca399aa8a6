/*
 * Personal center screen. It shows a profile summary (nickname, account, mail count, score, head
 * image, area) from the UserInfo stored in UserSession, and one shared click listener serves every
 * entry row. onActivityResult refreshes parts of the screen by request code after a child screen
 * returns, and passes RESULT_OK on to its own caller. A logout result is relayed upward and the
 * screen finishes. onResume starts a fresh PersonCenterLoadThread each time the screen resumes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public class PersonCenterActivity extends BaseActivity {

	private ImageView backButton;
	private TextView changeUserView;

	private LinearLayout userInfoLayout;
	private ImageView headImage;// 头像
	private TextView nickNameView;// 昵称
	private TextView accountNameView;// 用户名
	private LinearLayout secureLayout;
	private LinearLayout settingLayout;
	private LinearLayout messageLayout;
	private LinearLayout payHistoryLayout;
	private LinearLayout mailLayout;
	private LinearLayout mailSepLayout;
	private TextView scoreView;
	TextView mailView;
	private LinearLayout redBagLayout;
	private LinearLayout fansLayout;

	private LinearLayout scoreLayout;
	private LinearLayout areaLayout;
	private TextView areaView;
	/**
	 * Fixed at 500 in the constructor; results for this code are ignored.
	 */
	private final int requestCode;
	private View.OnClickListener clickListener;

	// 启动本页参数
	public static String isFirstKey = "is_first";
	/**
	 * Names of extras for launching this screen; this class does not read them itself.
	 */
	public static String fromMainKey = "is_from_main";

	Map<String, Object> dataMap;
	Handler refreshHandler;

	/**
	 * The listener and handler are created before onCreate, so the views can be wired there.
	 */
	public PersonCenterActivity() {
		requestCode = 500;
		clickListener = new PersonCenterClickListener(this);
		refreshHandler = new PersonCenterMailHandler(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Branches by request code: 500 is ignored, 300 relays logout, 100 refreshes head image
		// and nickname, 200 refreshes the area, and 600 and 400 only pass RESULT_OK on.
		if (requestCode == this.requestCode) {

		} else if (requestCode == 300) {
			// Only RESULT_OK with a true gotoLogin extra acts. This screen then sets the same
			// extra on its own result and finishes, so the logout request climbs one more level.
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					boolean bLogout = data.getBooleanExtra("gotoLogin",
							false);
					if (bLogout) {
						Intent intent = new Intent();
						intent.putExtra("gotoLogin", true);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}
			}
		} else if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				UserSession.getInstance();
				UserInfo userInfo = UserSession.loadUserInfo();
				ImageCache.displayImage(this, headImage, userInfo.getHeadpic());
				// The nickname comes from the returned extra when data is present, otherwise from
				// the stored user. An intent without that extra sets null text.
				if (data != null) {
					String nickName = data.getStringExtra("nickName");
					nickNameView.setText(nickName);
				} else {
					nickNameView.setText(userInfo.getNickName());
				}

				// 传递到主页面
				this.setResult(Activity.RESULT_OK);
			}
		} else if (requestCode == 200) {
			if (resultCode == Activity.RESULT_OK) {
				UserSession.getInstance();
				UserInfo userInfo = UserSession.loadUserInfo();
				// The area shows the society only when isjoin is true and society is non-null,
				// otherwise "未设置". This is the same rule as in onCreate, so keep both in step.
				if (userInfo.isIsjoin()) {
					if (userInfo.getSociety() != null) {
						areaView.setText(userInfo.getSociety());
					} else {
						areaView.setText("未设置");
					}
				} else {
					areaView.setText("未设置");
				}

				// 传递到主页面
				this.setResult(Activity.RESULT_OK);
			}
		} else if (requestCode == 600) {
			if (resultCode == Activity.RESULT_OK) {
				// 传递到主页面
				this.setResult(Activity.RESULT_OK);
			}
		} else if (requestCode == 400) {

			if (resultCode == Activity.RESULT_OK) {

				// 传递到主页面
				this.setResult(Activity.RESULT_OK);
			}
		}
		// The base handler runs after this class has processed the result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personcenter);
		backButton = (ImageView) this.findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonCenterBackListener(this));

		userInfoLayout = (LinearLayout) this.findViewById(R.id.ll_userinfo);
		headImage = (ImageView) this.findViewById(R.id.account_img_head);
		nickNameView = (TextView) this.findViewById(R.id.account_tv_username);
		accountNameView = (TextView) this.findViewById(R.id.txtAccountName);
		secureLayout = (LinearLayout) this.findViewById(R.id.ll_secure);
		settingLayout = (LinearLayout) this.findViewById(R.id.ll_setting);
		messageLayout = (LinearLayout) this.findViewById(R.id.ll_message);
		payHistoryLayout = (LinearLayout) this.findViewById(R.id.ll_payhistory);
		mailSepLayout = (LinearLayout) this.findViewById(R.id.ll_mail_sep);
		mailLayout = (LinearLayout) this.findViewById(R.id.ll_mail);
		redBagLayout = (LinearLayout) this.findViewById(R.id.ll_redbag);
		fansLayout = (LinearLayout) this.findViewById(R.id.ll_fans);

		scoreView = (TextView) this.findViewById(R.id.account_tv_score);
		mailView = (TextView) this.findViewById(R.id.account_tv_mail);
		scoreLayout = (LinearLayout) this.findViewById(R.id.ll_score);
		areaLayout = (LinearLayout) this.findViewById(R.id.ll_area);
		areaView = (TextView) this.findViewById(R.id.account_tv_area);

		changeUserView = (TextView) this.findViewById(R.id.imgchangeuser);
		changeUserView.setOnClickListener(clickListener);
		userInfoLayout.setOnClickListener(clickListener);
		secureLayout.setOnClickListener(clickListener);
		settingLayout.setOnClickListener(clickListener);
		messageLayout.setOnClickListener(clickListener);
		payHistoryLayout.setOnClickListener(clickListener);

		scoreLayout.setOnClickListener(clickListener);
		areaLayout.setOnClickListener(clickListener);

		mailLayout.setOnClickListener(clickListener);
		redBagLayout.setOnClickListener(clickListener);
		fansLayout.setOnClickListener(clickListener);

		// A null UserInfo is treated as logged out. The placeholder branch below shows default
		// texts and hides the mail rows.
		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		// 个人信息
		if (userInfo != null) {
			nickNameView.setText(userInfo.getNickName());
			accountNameView.setText(userInfo.getUsername());
			// Counts get a label suffix, e.g. a mail count of 3 becomes "3封新邮件".
			mailView.setText(String.valueOf(userInfo.getMailnum()) + "封新邮件");
			scoreView.setText(String.valueOf(userInfo.getJifen()) + "积分");
			ImageCache.displayImage(this, headImage, userInfo.getHeadpic());
			if (userInfo.isIsjoin()) {

				if (userInfo.getSociety() != null) {
					areaView.setText(userInfo.getSociety());
				} else {
					areaView.setText("未设置");
				}
			} else {
				areaView.setText("未设置");
			}

			// The mail row and its separator are shown only when mailboxType equals "1", ignoring
			// case, and are always toggled together.
			if (userInfo.getMailboxType().equalsIgnoreCase("1")) {
				mailLayout.setVisibility(View.VISIBLE);
				mailSepLayout.setVisibility(View.VISIBLE);
			} else {
				mailLayout.setVisibility(View.GONE);
				mailSepLayout.setVisibility(View.GONE);
			}
		} else {
			mailLayout.setVisibility(View.GONE);
			mailSepLayout.setVisibility(View.GONE);

			nickNameView.setText("未登录");
			accountNameView.setText("");
			mailView.setText("没有新邮件");
			scoreView.setText("");
			// Resource id 0 clears the head image.
			headImage.setImageResource(0);
			areaView.setText("未设置");
		}

		activityInstance = this;
	}

	private static Activity activityInstance;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The thread is started before super.onResume, and a new one is made on every resume.
		PersonCenterLoadThread loadThread = new PersonCenterLoadThread(this);
		loadThread.start();
		super.onResume();
	}

}
