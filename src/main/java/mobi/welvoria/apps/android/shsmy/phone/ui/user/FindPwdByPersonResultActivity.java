/*
 * Shows the recovery result layout and gives its confirm and back buttons separate listeners built
 * with this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class FindPwdByPersonResultActivity extends BaseActivity {
	private Button btn_confirm;
	private ImageView btn_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_byperson_result);
		btn_confirm = (Button) this.findViewById(R.id.btn_confirm);
		btn_back = (ImageView) this.findViewById(R.id.btn_view_back);
		
		// Both buttons are handled by listeners built with this activity, so what each one does is
		// decided outside this class.
		btn_confirm.setOnClickListener(new FindPwdResultConfirmListener(this));
		btn_back.setOnClickListener(new FindPwdResultDoneListener(this));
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
