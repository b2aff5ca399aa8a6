/*
 * Shows the recovered username in masked form and offers three follow-ups, login, password
 * recovery and manual service, plus a back button, each with its own listener built with this
 * activity. If a screen started with request code 100 or 200 comes back with RESULT_OK, this
 * activity returns RESULT_OK without data and finishes, so its caller gets the result in turn.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class FindVagueUsernameActivity extends BaseActivity {
	

	/**
	 * Package-private so the listener classes, which receive this activity, can read it.
	 */
	String username;
	private ImageView backButton;
	private TextView tipView;
	private Button loginButton;
	private Button findPwdButton;
	private Button personServiceButton;
	private final int requestCodeFirst = 100;
	private final int requestCodeSecond = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.activity_find_vague_username);	
	    
	    if(getIntent() != null){
	    	// Stays null if the intent has no "username" extra, and the masking below then throws.
	    	username = getIntent().getStringExtra("username");
	    }
		
	    tipView = (TextView)findViewById(R.id.tv_vagueUsername);
	    loginButton = (Button)findViewById(R.id.btn_toLogin);
	    findPwdButton = (Button)findViewById(R.id.btn_toFindPwd);
	    personServiceButton = (Button)findViewById(R.id.btn_toPersonService);
	    backButton = (ImageView) findViewById(R.id.btn_view_back);
		
		int index = 0;
		String str = "您的用户名为po*****k";
		int usernameLen = str.length();
		
	    // Uses five asterisks: the first two characters and the last one are kept, so "abcdef"
	    // shows as "ab*****f". A name shorter than two characters makes substring throw.
	    String subUsername = username.substring(0, 2) + "*****" + username.substring(username.length() - 1);
		if (usernameLen > 0) {
			String month = "您的用户名为po*****k".replace("po*****k",subUsername);
			
			SpannableString msp = new SpannableString(month);

			// Locates the masked name inside the sentence so that only it is coloured black.
			index = month.indexOf(subUsername);
			if (index >= 0) {
				msp.setSpan(new ForegroundColorSpan(Color.BLACK), index,
						index + subUsername.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tipView.setText(msp);
		}
		
		loginButton.setOnClickListener(new ConfirmResultListener(this));
		findPwdButton.setOnClickListener(new OpenForgetPwdListener(this));
		personServiceButton.setOnClickListener(new OpenPersonalFindListener(this));		
		backButton.setOnClickListener(new CloseVagueListener(this));	
	}
	
	@Override
	protected void onPause() {		
		super.onPause();
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
	}
	
	/**
	 * Codes 100 and 200 take the same path. Any other code or result keeps this screen open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == requestCodeFirst && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		} else if (requestCode == requestCodeSecond && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
