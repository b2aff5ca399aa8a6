/*
 * Collects the current password, the new password and the confirmation in three fields. A single
 * PassChangeClickListener on the OK button handles the change, and a PassChangeHandler built with
 * this activity is kept in messageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class PersonPassActivity extends BaseActivity {
	private ImageView backButton;
	private Button okButton;
	/**
	 * The three password fields are package-private so the listener and handler classes can read
	 * them.
	 */
	EditText curPassEdit;
	EditText newPassEdit;
	EditText confirmPassEdit;
	/**
	 * Stays null until a progress dialog is assigned; it is package-private, so the listener and
	 * handler classes can reach it.
	 */
	ProgressDialog progressDialog = null;
	
	private View.OnClickListener clickListener = new PassChangeClickListener(PersonPassActivity.this);
	Handler messageHandler = new PassChangeHandler(PersonPassActivity.this);
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personpass);
		
		// Init event
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PassCloseListener(PersonPassActivity.this));
		
		curPassEdit = (EditText)findViewById(R.id.curpass);
		newPassEdit = (EditText)findViewById(R.id.newpass);
		confirmPassEdit = (EditText)findViewById(R.id.confirmpass);
		okButton = (Button)findViewById(R.id.btnOk);
		// The OK button is the only control besides back that gets a listener; the fields are read
		// when it is clicked.
		okButton.setOnClickListener(clickListener);
		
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
