/*
 * Asks for a mobile number during account recovery, with a subtitle chosen by the type extra. The
 * next and back buttons get separate listeners built with this activity. A successful result for
 * request 100 is passed back to the caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class FindPwdByPersonActivity extends BaseActivity {
	private TextView tv_subtitle;
	private Button btn_next;
	private ImageView btn_back;
	/**
	 * Package-private so same-package listeners and the watcher built with this activity can reach
	 * these fields.
	 */
	EditText et_mobile;
	String username;
	String type;
	String tempType;

	private final int requestCode = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_byperson);
		if (this.getIntent() != null) {
			username = this.getIntent().getStringExtra("username");
			type = this.getIntent().getStringExtra("type");
		}

		btn_next = (Button) this.findViewById(R.id.btnNext_byPerson);
		et_mobile = (EditText) this.findViewById(R.id.et_mobile);
		btn_back = (ImageView) this.findViewById(R.id.btn_view_back);
		tv_subtitle = (TextView) this.findViewById(R.id.tv_subtitle);

		et_mobile.addTextChangedListener(mobileWatcher);

		// Type "0" asks for the number that will receive the username, and "1" for the number that
		// will receive a password reset. Any other value, including null, keeps the layout's
		// subtitle.
		if ("0".equals(type)) {
			tv_subtitle.setText("请输入手机号码，用于接收用户名");
		} else if ("1".equals(type)) {
			tv_subtitle.setText("请输入手机号码，用于接收重置密码");
		}

		btn_next.setOnClickListener(new FindPwdByPersonNextListener(this));
		btn_back.setOnClickListener(new FindPwdByPersonBackListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Success is forwarded without an intent, so no username travels back from this screen.
		if(requestCode == this.requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private TextWatcher mobileWatcher = new PersonClearWatcher(this);

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
