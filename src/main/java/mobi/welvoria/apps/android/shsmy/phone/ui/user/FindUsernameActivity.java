/*
 * Collects a real name and an ID card number and keeps the next button disabled until both fields
 * hold text. The two text watchers and the two click listeners are separate objects built with
 * this activity, and they reach its package-private fields and updateNextButtonState. When the
 * screen opened from here returns RESULT_OK under request code 100, this activity reports
 * RESULT_OK without data and finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class FindUsernameActivity extends BaseActivity {
	
	private Button nextButton;
	private ImageView backButton;
	EditText realNameInput; // input for real name
	EditText idCardInput; // input for idcard number
	/**
	 * These fields are package-private so that helper classes in this package, which are given
	 * this activity, can read and set them.
	 */
	String realName;
	String idCard;
	Map<String, Object> result;
	ProgressDialog progressDialog;
	
	private final int requestCode = 100;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.activity_find_username);
			
		nextButton = (Button) findViewById(R.id.btnNext_findUsername);
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		realNameInput = (EditText)findViewById(R.id.et_realName);
		idCardInput = (EditText)findViewById(R.id.et_idCard);
		
		// Runs while both fields are still empty, so the button starts disabled. The watchers are
		// attached only afterwards.
		updateNextButtonState();
		//Set real name & idcard number input textwatcher to listen input
		realNameInput.addTextChangedListener(realNameWatcher);
		idCardInput.addTextChangedListener(idCardWatcher);
		
		nextButton.setOnClickListener(new SearchClickListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));		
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
	 * Only RESULT_OK under code 100 closes this screen. Every other combination leaves it open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	// handle the input real name content
	private TextWatcher realNameWatcher = new FindUsernameWatcher(this);
				
	// handle the input idcard number content
	private TextWatcher idCardWatcher = new IdNumberWatcher(this);
	
	/**
	 * Enables the button only when both fields hold at least one character. Whitespace counts, so
	 * a single space is enough.
	 */
	final void updateNextButtonState() {
		boolean isEnable = false;
		if ((realNameInput.getText().toString().length() > 0)
				&& (idCardInput.getText().toString().length() > 0))
			isEnable = true;

		nextButton.setEnabled(isEnable);
		nextButton.setClickable(isEnable);
	}
}
