/*
 * Shows the signed-in user's account details from UserSession and sets up the confirm button that
 * opens a user mailbox. onCreate loads UserInfo, then picks a layout by whether the stored
 * username starts with a fixed prefix. Those accounts type a mailbox name, and confirm is enabled
 * only while the input is non-empty. Other accounts see their username locked into the input and a
 * masked mobile number. Both paths show the name and a masked ID card number, and the confirm
 * listener receives the stored username.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 开通用户邮箱
 * 
 */
public class OpenUserMailboxActivity extends Activity {
	/**
	 * Widget
	 */
	private TextView usernameLabel,nameLabel,idCardLabel, mobileLabel, subInfoLabel;
	private TextView tipLabel;
	private LinearLayout mobileInfoLayout;
	EditText usernameInput;
	private Button confirmButton;
	private ImageView backView;
	ProgressDialog progressDialog;
	/**
	 * Parameters
	 */
	String username;
	Map<String, Object> params;
	private UserInfo userInfo;

	private TextWatcher usernameWatcher = new MailboxInputTextWatcher(this);
	
	/**
	 * Reads usernameInput, so it must run after the views are bound; an empty input disables the
	 * confirm button.
	 */
	final void updateConfirmEnabled(){
		boolean enabled = usernameInput.getText().toString().length() > 0 ;
		confirmButton.setEnabled(enabled);
		confirmButton.setClickable(enabled);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_user_mailbox);
		UserSession.getInstance();
		userInfo = UserSession.loadUserInfo();
		backView = (ImageView) findViewById(R.id.btn_view_back);
		usernameInput = (EditText) findViewById(R.id.mailbox_et_username);
		usernameLabel = (TextView) findViewById(R.id.mailbox_tv_username);
		nameLabel = (TextView) findViewById(R.id.mailbox_tv_name);
		idCardLabel = (TextView) findViewById(R.id.mailbox_tv_idcard);
		mobileLabel = (TextView) findViewById(R.id.mailbox_tv_mobile);
		subInfoLabel = (TextView) findViewById(R.id.tv_subinfo);
		tipLabel = (TextView) findViewById(R.id.tv_tip);
		mobileInfoLayout = (LinearLayout) findViewById(R.id.ll_mobileinfo);
		confirmButton = (Button) findViewById(R.id.btnConfirm);

		// This local shadows the username field; the value handed to the confirm listener is this
		// one from UserInfo, not the typed text.
		String username = userInfo.getUsername();
		String name = userInfo.getName();
		String idcard = userInfo.getIdcard();
		String mobile = userInfo.getMobile();
		if(username.startsWith("eshimin")){
			
			// Only this branch gates confirm on the input and attaches the watcher; the other
			// branch never calls this, so confirm keeps the state the layout gives it.
			updateConfirmEnabled();
			
			subInfoLabel.setText("用户账号");
			mobileInfoLayout.setVisibility(View.GONE);
			
			// Prefers the mobile number as the shown account; a null or empty mobile falls back to
			// the username.
			if(mobile != null && mobile.length() > 0){
				usernameLabel.setText(mobile);
			} else {
				usernameLabel.setText(username);
			}
			
			usernameInput.addTextChangedListener(usernameWatcher);
			
		} else {
			subInfoLabel.setText("用户名");
			usernameLabel.setText(username);

			tipLabel.setVisibility(View.GONE);
			
			// A null mobile, or one shorter than 9 characters, shows the placeholder.
			if(mobile == null || mobile.length() < 9){
				mobileLabel.setText("暂无");
			} else {
				// Keeps characters 0–3 and everything from index 9 on, so an 11-character number
				// shows its first four and last two characters around five asterisks.
				mobileLabel.setText( mobile.substring(0,4) + "*****"
						+ mobile.substring(9, mobile.length()));
			}
			
			// The input is filled with the stored username and disabled, so it cannot be edited.
			usernameInput.setEnabled(false);
			usernameInput.setText(username);
		}
		
		nameLabel.setText(name);
		// Keeps characters 0–5 and everything from index 14 on; for an 18-character ID that is the
		// first six and last four around eight asterisks.
		idCardLabel.setText(idcard.substring(0, 6) + "********"
				+ idcard.substring(14, idcard.length()));
		confirmButton.setOnClickListener(new OpenMailboxOnClickListener(this, username));
		backView.setOnClickListener(new FinishOpenMailboxOnClickListener(this));
	}
}
