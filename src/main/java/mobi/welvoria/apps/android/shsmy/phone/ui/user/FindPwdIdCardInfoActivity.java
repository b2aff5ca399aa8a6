/*
 * Collects an ID card number for the user named in the intent. The watcher keeps the next button
 * enabled only while the field is non-empty, and the next listener acts on the input. A RESULT_OK
 * for request 100 returns the username to the caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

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

public class FindPwdIdCardInfoActivity extends BaseActivity {
	private Button btn_next;
	private ImageView btn_back;
	EditText et_idcard;

	String username;
	String tempType;
	ProgressDialog pd;
	/**
	 * Package-private, like pd and tempType, so same-package listeners built with this activity
	 * can reach it.
	 */
	Map<String, Object> idcodeMap;
	private final int requestCode = 100;

	final void updateNextButton() {
		boolean enabled = this.et_idcard.getText().toString().length() > 0;
		this.btn_next.setEnabled(enabled);
		this.btn_next.setClickable(enabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_idcard);

		if (getIntent() != null) {
			this.username = getIntent().getStringExtra("username");
		}

		btn_next = (Button) this.findViewById(R.id.btnNext_idCard);
		et_idcard = (EditText) this.findViewById(R.id.et_idcard);
		btn_back = (ImageView) this.findViewById(R.id.btn_view_back);

		// Runs before the watcher is registered, so an initially empty field leaves the button
		// disabled.
		updateNextButton();

		btn_back.setOnClickListener(new FindPwdIdCardBackListener(this));
		et_idcard.addTextChangedListener(idCardWatcher);
		btn_next.setOnClickListener(new FindPwdIdCardNextListener(this));
	}

	private TextWatcher idCardWatcher = new FindPwdIdCardWatcher(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes or results only reach the base class, and this screen stays open.
		if (this.requestCode == requestCode && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", this.username);
			this.setResult(RESULT_OK, intent);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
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
