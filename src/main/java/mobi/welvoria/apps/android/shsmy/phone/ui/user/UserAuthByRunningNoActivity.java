/*
 * Collects a serial number and an activation password for verification by serial number, enabling
 * submit only when both hold text. onCreate inflates a help popup view first and loads UserInfo
 * from the session. It then stores the ID card, real name and username extras, binds the views and
 * sets the initial button state. Last, it attaches the two watchers and the listeners for the
 * popup view, its back icon, the two info icons, submit and the screen's back icon.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 流水号认证
 * 
 */
public class UserAuthByRunningNoActivity extends BaseActivity {
	/**
	 * Widget
	 */
	EditText seqInput, activePsdInput;
	ProgressDialog progressDialog;
	private Button submitButton;
	private ImageView backView;
	private ImageView popBackView;
	LinearLayout userAuthLayout;
	PopupWindow popupWindow;
	View popView;
	private ImageView checkNoView;
	private ImageView checkPsdView;
	/**
	 * Parameters
	 */
	String realName;
	String idCard;
	String username;
	Map<String, Object> params;
	private UserInfo userInfo;

	private TextWatcher seqWatcher = new RunningNoInputWatcher(this);

	private TextWatcher activePsdWatcher = new RunningNoFieldWatcher(this);

	/**
	 * Both fields need at least one character; for example, a typed serial number with an empty
	 * password leaves submit disabled.
	 */
	final void updateSubmitEnabled() {
		boolean enabled = seqInput.getText().toString().length() > 0
				&& activePsdInput.getText().toString().length() > 0;
		submitButton.setEnabled(enabled);
		submitButton.setClickable(enabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_auth_byrunningno);
		// The popup content is inflated once with no parent, so its back icon can be wired in this
		// method before any popup is shown.
		popView = LayoutInflater.from(UserAuthByRunningNoActivity.this).inflate(R.layout.pop_runningno_img, null); 
    	popBackView = (ImageView)popView.findViewById(R.id.btn_view_back);
		UserSession.getInstance();
		userInfo = UserSession.loadUserInfo();
		// getStringExtra returns null for a missing extra, so any of these fields may be null.
		if (getIntent() != null) {
			idCard = getIntent().getStringExtra("idcard");
			realName = getIntent().getStringExtra("realname");
			username = getIntent().getStringExtra("username");

		}
		seqInput = (EditText) findViewById(R.id.et_seq);
		activePsdInput = (EditText) findViewById(R.id.et_activePsd);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		backView = (ImageView) findViewById(R.id.btn_view_back);
		userAuthLayout = (LinearLayout) findViewById(R.id.ll_userauth);
		checkNoView = (ImageView)findViewById(R.id.iv_checkinfo_no);
		checkPsdView = (ImageView)findViewById(R.id.iv_checkinfo_psd);
		// Runs before the watchers attach, so the empty form starts with submit disabled.
		updateSubmitEnabled();
		seqInput.addTextChangedListener(seqWatcher);
		activePsdInput.addTextChangedListener(activePsdWatcher);
		popView.setOnClickListener(new RunningNoPopupDismissListener(this));
		checkNoView.setOnClickListener(new RunningNoPopupShowListener(this));
		checkPsdView.setOnClickListener(new RunningNoPopupReopenListener(this));
		popBackView.setOnClickListener(new RunningNoPopupCancelListener(this));
		submitButton.setOnClickListener(new RunningNoAuthClickListener(this));
		backView.setOnClickListener(new RunningNoCloseListener(this));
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
