/*
 * Shows the ways a user can activate or authenticate the account, choosing which rows appear from
 * two boolean intent extras, "weixin" and "group". onCreate loads the current user from
 * UserSession and reads the realname and idcard extras. It then builds three parallel arrays
 * (icon, title, subtitle) for FindPwdMethodAdapter and attaches one of four item-click listeners
 * matched to that row layout. When a screen started for result comes back with RESULT_OK under
 * request code 100, 200 or 300, this screen also finishes with RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.FindPwdMethodAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserAuthMethodActivity extends BaseActivity {
	// ========================================
	// Fields
	// ========================================
	private Button helpButton;
	private ImageView backButton;
	private ListView methodList;
	private FindPwdMethodAdapter methodAdapter;
	String username;

	/**
	 * Request codes for the running-number, ID-card and WeChat routes; onActivityResult treats all
	 * three the same way.
	 */
	private final int requestRunningNo = 100;
	private final int requestIdCard = 200;
	private final int requestWechat = 300;
	private UserInfo userInfo;
	Intent intent;
	private boolean weixinEnabled;
	private boolean groupEnabled;
	
	String realName;
	String idCard;

	// ========================================
	// Methods
	// ========================================
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any of the three codes with RESULT_OK passes success up to the caller and closes this
		// screen. Other result codes, such as RESULT_CANCELED, leave the list open so the user can
		// pick another method.
		if (requestCode == requestRunningNo && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		} else if (requestCode == requestIdCard && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		} else if (requestCode == requestWechat && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		// super still runs after finish(), because finish() only schedules the close.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_auth_method);
		UserSession.getInstance();
		userInfo = UserSession.loadUserInfo();
		// The username is read straight from the loaded UserInfo, so loadUserInfo must return a
		// user here.
		username = userInfo.getUsername();
		if (getIntent() != null) {
			realName = getIntent().getStringExtra("realname");
			idCard = getIntent().getStringExtra("idcard");	
			// Both flags default to false when the extra is missing, which selects the two-row
			// list in the last branch.
			weixinEnabled = getIntent().getBooleanExtra("weixin", false);	
			groupEnabled = getIntent().getBooleanExtra("group", false);
		}
		
		// UI
		methodList = (ListView)findViewById(R.id.lv_method);
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		helpButton = (Button)findViewById(R.id.btn_help);
		
		// The three arrays in each branch must have the same length, and index i of each describes
		// row i. Row positions shift between branches: row 1 is the collective method when group
		// is on but ID-card review when it is off. For that reason each branch pairs its layout
		// with its own click listener.
		if (weixinEnabled && groupEnabled) {
			int[] iconResId = new int[] {R.drawable.item_user_auth_byrunningno, R.drawable.item_user_auth_bycollective_normal, R.drawable.item_user_auth_byidcard, R.drawable.item_user_auth_bywechat};
			String[] name = new String[] {"使用流水号激活", "集体受理用户激活", "通过证件照审核", "由微信获得的激活码"};
			String[] in = new String[] {"已在受理点填写用户申请表", "已收到手机激活码验证", "上传本人与证件合照进行审核", "已在微信服务号提交证件照"};
			methodAdapter = new FindPwdMethodAdapter(this, iconResId, name, in);
			methodList.setAdapter(methodAdapter);
			methodList.setOnItemClickListener(new AuthMethodAllItemsClickListener(this));
		} else if (!weixinEnabled && groupEnabled) {
			int[] iconResId = new int[] {R.drawable.item_user_auth_byrunningno, R.drawable.item_user_auth_bycollective_normal, R.drawable.item_user_auth_byidcard};
			String[] name = new String[] {"使用流水号激活", "集体受理用户激活", "通过证件照审核"};
			String[] in = new String[] {"已在受理点填写用户申请表", "已收到手机激活码验证", "上传本人与证件合照进行审核"};
			methodAdapter = new FindPwdMethodAdapter(this, iconResId, name, in);
			methodList.setAdapter(methodAdapter);	
			methodList.setOnItemClickListener(new AuthMethodRunningCollectiveApplyClickListener(this));
		} else if (weixinEnabled && !groupEnabled) {
			int[] iconResId = new int[] {R.drawable.item_user_auth_byrunningno,  R.drawable.item_user_auth_byidcard, R.drawable.item_user_auth_bywechat};
			String[] name = new String[] {"使用流水号激活", "通过证件照审核", "由微信获得的激活码"};
			String[] in = new String[] {"已在受理点填写用户申请表", "上传本人与证件合照进行审核", "已在微信服务号提交证件照"};
			methodAdapter = new FindPwdMethodAdapter(this, iconResId, name, in);
			methodList.setAdapter(methodAdapter);	
			methodList.setOnItemClickListener(new AuthMethodRunningApplyCollectiveClickListener(this));
		} else if (!weixinEnabled && !groupEnabled) {
			int[] iconResId = new int[] {R.drawable.item_user_auth_byrunningno,  R.drawable.item_user_auth_byidcard};
			String[] name = new String[] {"使用流水号激活", "通过证件照审核"};
			String[] in = new String[] {"已在受理点填写用户申请表", "上传本人与证件合照进行审核"};
			methodAdapter = new FindPwdMethodAdapter(this, iconResId, name, in);
			methodList.setAdapter(methodAdapter);	
			methodList.setOnItemClickListener(new AuthMethodRunningApplyClickListener(this));
		}
		
		// The back and help buttons are wired the same way whichever list was built.
		backButton.setOnClickListener(new AuthMethodBackClickListener(this));
		helpButton.setOnClickListener(new DialCustomerServiceOnClickListener(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
