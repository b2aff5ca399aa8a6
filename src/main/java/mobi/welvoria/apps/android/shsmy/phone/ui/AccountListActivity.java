/*
 * Screen that shows the username passed in the launching intent. Clicks on the list area, the
 * log-in-with-another-account row and the back button all go to one shared
 * AccountListClickListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class AccountListActivity extends BaseActivity {

	private LinearLayout listLayout;
	private LinearLayout loginAnotherLayout;
	private TextView usernameText;
	private Button backButton;

	
	Bundle extras;
	
	/**
	 * The listener is built with the activity during field initialisation, before onCreate finds
	 * the views it is attached to.
	 */
	private View.OnClickListener clickListener = new AccountListClickListener(AccountListActivity.this);



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_list);
		
		
		// The launching intent must carry extras with a username. getExtras returns null when
		// there are none, and the getString call below would then throw.
		extras = getIntent().getExtras();
		
		usernameText = (TextView) findViewById(R.id.tv_username);
		listLayout = (LinearLayout) findViewById(R.id.ll_list);
		loginAnotherLayout = (LinearLayout) findViewById(R.id.ll_login_another_account);
		backButton = (Button) findViewById(R.id.btn_back);
		
		listLayout.setOnClickListener(clickListener);
		loginAnotherLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		
		usernameText.setText(extras.getString("username"));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
