/*
 * Shows a security question taken from the intent and collects the answer. The next button stays
 * disabled until the answer is non-empty, and its listener acts on the input. Either follow-up
 * request finishing with RESULT_OK sends the username back to the caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class FindPwdByQuestionActivity extends BaseActivity {
	private TextView tv_question;
	private Button btn_next;
	private ImageView btn_back;
	EditText et_answer;

	private String question;
	/**
	 * Package-private so the same-package listeners and watcher built with this activity can read
	 * and set these fields along with pd.
	 */
	boolean isReal;
	String username;
	String tempType;
	
	ProgressDialog pd;
	
	private final int requestCodeFirst = 100;
	private final int requestCodeSecond = 200;

	final void updateNextButton() {
		// Any answer longer than zero characters enables the button; clearing the field disables
		// it and makes it unclickable again.
		boolean enabled = this.et_answer.getText().toString().length() > 0;
		this.btn_next.setEnabled(enabled);
		this.btn_next.setClickable(enabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_byquestion);

		if (getIntent() != null) {
			this.question = getIntent().getStringExtra("question");
			this.username = getIntent().getStringExtra("username");
			this.isReal = getIntent().getBooleanExtra("isReal", false);
		}

		btn_next = (Button) this.findViewById(R.id.btnNext_byQuestion);
		btn_back = (ImageView) this.findViewById(R.id.btn_view_back);
		tv_question = (TextView) this.findViewById(R.id.tv_question);
		et_answer = (EditText) this.findViewById(R.id.et_answer);

		// Called before the watcher is attached so the button starts in the right state for the
		// layout's initial text.
		updateNextButton();
		this.tv_question.setText(this.question);
		et_answer.addTextChangedListener(answerWatcher);

		btn_next.setOnClickListener(new FindPwdQuestionNextListener(this));
		btn_back.setOnClickListener(new FindPwdQuestionBackListener(this));

	}
	
	private TextWatcher answerWatcher = new FindPwdQuestionWatcher(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes are handled alike: the username is returned with RESULT_OK and the
		// screen closes.
		if (requestCode == requestCodeFirst && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", this.username);
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else if (requestCode == requestCodeSecond && resultCode == RESULT_OK) {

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
