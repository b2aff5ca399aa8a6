/*
 * Profile details screen showing name, account, nickname, real-name status and head image from the
 * UserInfo stored in UserSession. One click listener serves five rows. onResume starts a fresh
 * PersonInfoLoadThread, and updateField starts a PersonInfoQueryThread for a key and position.
 * onActivityResult reacts to child screens in three ways. Code 100 reloads the head image, 300
 * starts a PersonInfoPrefetchThread, and 400 stores the new nickname and forwards it to this
 * screen's caller.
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

public class PersonInfoActivity extends BaseActivity {
	private ImageView backButton;
	private LinearLayout userImageLayout;
	private ImageView headImage;// 头像
	private TextView usernameView;// 姓名
	private TextView accountNameView;

	private LinearLayout nicknameLayout;
	private TextView nicknameView;

	private LinearLayout userCodeLayout;
	private ImageView userCodeImage;// qrcode

	private LinearLayout realNameLayout;
	TextView realNameView;
	ImageView moreRealNameImage;

	Map<String, Object> userMap;
	Map<String, Object> settingsMap;
	private LinearLayout fillDataLayout;
	private View.OnClickListener clickListener;

	Handler handler;

	Handler refreshHandler;

	public PersonInfoActivity() {
		clickListener = new PersonInfoClickListener(this);
		handler = new PersonInfoAuthHandler(this);
		refreshHandler = new PersonInfoApplyHandler(this);

	}

	/**
	 * Each call starts its own thread and returns at once; nothing is returned to the caller.
	 */
	public final void updateField(String key, int position) {

		PersonInfoQueryThread thread = new PersonInfoQueryThread(this, key,
				position);
		thread.start();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 200 is ignored. The other handled codes act only on RESULT_OK.
		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				UserSession.getInstance();
				UserInfo userInfo = UserSession.loadUserInfo();
				ImageCache.displayImage(this, headImage, userInfo.getHeadpic());

				// 传递到主页面
				this.setResult(RESULT_OK);
			}
		} else if (requestCode == 300) {
			if (resultCode == Activity.RESULT_OK) {
				new PersonInfoPrefetchThread(this).start();
			}
		} else if (requestCode == 200) {

		} else if (requestCode == 400) {// nickname
			// Requires both RESULT_OK and data. The new nickname updates the view and the stored
			// UserInfo, which save() persists, and is returned under "nickName". That is the same
			// extra name PersonCenterActivity reads in its request-100 branch.
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					UserSession.getInstance();
					UserInfo userInfo = UserSession.loadUserInfo();
					String nickName = data.getStringExtra("nickName");
					nicknameView.setText(nickName);
					userInfo.setNickName(nickName);
					userInfo.save();
					// 传递到主页面
					Intent dataIntent = new Intent();
					dataIntent.putExtra("nickName", nickName);
					setResult(RESULT_OK, dataIntent);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personinfo);
		backButton = (ImageView) this.findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonInfoBackListener(this));

		userImageLayout = (LinearLayout) this.findViewById(R.id.ll_userimage);
		headImage = (ImageView) this.findViewById(R.id.account_img_head);
		usernameView = (TextView) this.findViewById(R.id.account_tv_username);
		accountNameView = (TextView) this.findViewById(R.id.txtAccountName);

		nicknameLayout = (LinearLayout) this.findViewById(R.id.ll_nickname);
		nicknameView = (TextView) this.findViewById(R.id.txtNickName);

		userCodeLayout = (LinearLayout) this.findViewById(R.id.ll_user2code);
		userCodeImage = (ImageView) this.findViewById(R.id.img_user2code);

		realNameLayout = (LinearLayout) this.findViewById(R.id.ll_realname);
		realNameView = (TextView) this.findViewById(R.id.txtAccountRealName);
		moreRealNameImage = (ImageView) this.findViewById(R.id.imgmoreRealName);

		fillDataLayout = (LinearLayout) this.findViewById(R.id.ll_filldata);

		userImageLayout.setOnClickListener(clickListener);
		nicknameLayout.setOnClickListener(clickListener);
		userCodeLayout.setOnClickListener(clickListener);
		fillDataLayout.setOnClickListener(clickListener);
		realNameLayout.setOnClickListener(clickListener);

		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		if (userInfo != null) {
			usernameView.setText(userInfo.getName());
			accountNameView.setText(userInfo.getUsername());
			nicknameView.setText(userInfo.getNickName());

			// A null activetype counts as "0". A value of 80 or more shows verified regardless of
			// verify: "85" takes this branch, while "10" falls through to the verify checks.
			Integer activeType = Integer.valueOf(userInfo.getActivetype() == null ? "0"
					: userInfo.getActivetype());

			if (activeType >= 80) {
				realNameView.setText("已认证");
				moreRealNameImage.setVisibility(View.VISIBLE);
				realNameLayout.setOnClickListener(clickListener);
			} else {
				// verify 0 means not verified, 2 under review and 3 failed. Any other value leaves
				// the text and arrow at their layout defaults.
				if (Integer.valueOf(userInfo.getVerify()) == 0) {
					moreRealNameImage.setVisibility(View.VISIBLE);
					realNameView.setText("未认证");
					realNameLayout.setOnClickListener(clickListener);
				} else if (Integer.valueOf(userInfo.getVerify()) == 2) {
					moreRealNameImage.setVisibility(View.VISIBLE);
					realNameView.setText("审核中");
					realNameLayout.setOnClickListener(clickListener);
				} else if (Integer.valueOf(userInfo.getVerify()) == 3) {
					moreRealNameImage.setVisibility(View.VISIBLE);
					realNameView.setText("审核失败");
					realNameLayout.setOnClickListener(clickListener);
				}
			}

			ImageCache.displayImage(this, headImage, userInfo.getHeadpic());

		} else {
			usernameView.setText("未登录");
			accountNameView.setText("");
			nicknameView.setText("");

			// When logged out, the status row still shows "未认证" with its arrow visible.
			moreRealNameImage.setVisibility(View.VISIBLE);
			realNameView.setText("未认证");

			// Resource id 0 clears the QR code and head images.
			userCodeImage.setImageResource(0);
			headImage.setImageResource(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// A new thread is started on every resume, before super.onResume.
		PersonInfoLoadThread loadThread = new PersonInfoLoadThread(this);
		loadThread.start();
		super.onResume();
	}

}
