/*
 * Shows that authentication has passed, displaying the real name and a masked ID number taken from
 * the "realName" and "idCard" intent extras. The back button gets its own click listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserAuthPassedActivity extends BaseActivity {
	// ========================================
	// Fields
	// ========================================
	private TextView realNameView;
	private TextView idCardView;
	private String realName;
	private String idCard;
	private ImageView backButton;

	// ========================================
	// Methods
	// ========================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_auth_passed);
		
		if (getIntent() != null) {
			realName = getIntent().getStringExtra("realName");
			idCard = getIntent().getStringExtra("idCard");
		}
		
		realNameView = (TextView)findViewById(R.id.tv_realName);
		idCardView = (TextView)findViewById(R.id.tv_idCard);
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		
		
		// Mask the ID number, keeping only its first character and everything from index 17 on
		if (idCard!=null && idCard.length()>=18) {
			// Example: an 18-character ID "ABCDEFGHIJKLMNOPQR" becomes "A" followed by 16
			// asterisks and then "R". Any characters past index 17 are kept as well.
			idCardView.setText(idCard.substring(0, 1)+"****************"+idCard.subSequence(17, idCard.length()));
		}
		
		realNameView.setText(realName);
		
		backButton.setOnClickListener(new AuthPassedBackClickListener(this));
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
