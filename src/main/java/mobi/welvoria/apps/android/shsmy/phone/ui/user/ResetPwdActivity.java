/*
 * Lets a user enter a new password for the account named by the "username" intent extra. onCreate
 * binds the views and keeps the reset button disabled until the password field has text. It also
 * builds a subtitle that shows the account name in masked form, colored black. Clicks on the back
 * icon, the password field, the visibility icon and the reset button go to listener classes
 * constructed with this activity. pwdVisible starts false.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 重置密码
 * 
 */
public class ResetPwdActivity extends BaseActivity {
	/**
	 * Widget
	 */
	EditText newPwdInput;
	ImageView seePwdView;
	ProgressDialog progressDialog;
	String username;
	private Button resetButton;
	private ImageView backView;
	private TextView subtitleView;
	/**
	 * Parameters
	 */
	String newPassword;
	Map<String, Object> params;
	boolean pwdVisible = false;

	private TextWatcher newPwdWatcher = new ResetPwdTextWatcher(this);

	final void updateResetEnabled() {
		boolean enabled = newPwdInput.getText().toString().length() > 0;
		resetButton.setEnabled(enabled);
		resetButton.setClickable(enabled);
	}

	/**
	 * Scans every character and returns true only when at least one digit and at least one letter
	 * occur; an empty string returns false. Character.isLetter also accepts non-Latin letters, so
	 * a CJK character counts as a letter.
	 */
	public static boolean hasLetterAndDigit(String str) {
		boolean hasDigit = false;
		boolean hasLetter = false;
		for (int i = 0; i < str.length(); i++) {
			if (Character.isDigit(str.charAt(i)))
				hasDigit = true;
			if (Character.isLetter(str.charAt(i)))
				hasLetter = true;
		}
		return hasDigit && hasLetter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpwd);
		if (getIntent() != null) {
			username = getIntent().getStringExtra("username");
		}
		subtitleView = (TextView) findViewById(R.id.tv_subtitle_resetpwd);
		newPwdInput = (EditText) findViewById(R.id.et_newPwd);
		seePwdView = (ImageView) findViewById(R.id.iv_seePwd);
		resetButton = (Button) findViewById(R.id.btn_resetPwd);
		backView = (ImageView) findViewById(R.id.btn_view_back);
		updateResetEnabled();
		// Attached after the first updateResetEnabled, so the button starts disabled and then
		// follows edits.
		newPwdInput.addTextChangedListener(newPwdWatcher);
		String subtitle = "请为账号po****g设置新的密码:";
		int start = subtitle.length();
		// Keeps the first two characters and the last one; for example, an 8-character name
		// becomes characters 0–1, four asterisks, then character 7.
		String target = username.substring(0, 2) + "****"
				+ username.substring(username.length() - 1);
		if (start > 0) {
			// Replaces the placeholder in the template with the masked name, then searches for it
			// again so that only that span is colored.
			subtitle = subtitle.replace("po****g", target);
			SpannableString sp = new SpannableString(subtitle);
			start = subtitle.indexOf(target);
			// indexOf gives -1 when the masked name is absent, and the subtitle is then shown
			// without color.
			if (start >= 0) {
				sp.setSpan(new ForegroundColorSpan(Color.BLACK), start,
						start + target.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			subtitleView.setText(sp);
		}
		backView.setOnClickListener(new FinishResetPwdOnClickListener(this));
		newPwdInput.setOnClickListener(new FocusPasswordFieldOnClickListener(this));
		seePwdView.setOnClickListener(new TogglePasswordVisibilityOnClickListener(this));
		resetButton.setOnClickListener(new ResetPwdSubmitOnClickListener(this));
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
