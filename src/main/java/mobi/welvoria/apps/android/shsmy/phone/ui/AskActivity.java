/*
 * Form for posting a question with a title, content, a credits amount and a category. onCreate
 * binds the fields and gives listener objects to submit, category, the credits row and back. It
 * limits the credits input to five characters, then shows a progress dialog and starts
 * LoadQuestionTypesTask and LoadPointsTask. The static helpers let those helper classes set the
 * credits label and close the form with a result carrying refrush=true.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo4AnsAndQue;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class AskActivity extends BaseActivity {

	EditText titleInput;
	EditText contentInput;
	EditText creditsInput;
	TextView creditsText;
	Button submitButton;
	Button categoryButton;
	private ImageView backButton;
	private RelativeLayout creditsLayout;
	
	ProgressDialog progressDialog;
	int selectedCategoryIndex = 0;
	List<QuestionTypeInfo> categories = null;
	String[] categoryNames;
	/**
	 * Starts at 0 and is not assigned in this file; the tasks and listeners it is shared with are
	 * given the activity.
	 */
	int credits = 0;
	int categoryIndex = 0;
	UserInfo4AnsAndQue userInfo;

	static void setCreditsText(AskActivity activity, String text) {
		activity.creditsText.setText(text);
	}

	// 提交成功后通知上一层刷新并关闭
	static void finishWithRefresh(AskActivity activity) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The caller reads this flag under the key "refrush", spelled as written here.
		bundle.putBoolean("refrush", true);
		intent.putExtras(bundle);
		// Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so a caller must compare
		// against 1.
		activity.setResult(1, intent);
		activity.setResult(1, intent);
		activity.finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_question_and_answer);
		titleInput = (EditText) this
				.findViewById(R.id.edittextQuestionTitle4ActivityAsk);
		contentInput = (EditText) this
				.findViewById(R.id.edittextQuestionContent4ActivityAsk);
		creditsInput = (EditText) this
				.findViewById(R.id.edittextCredits4ActivityAsk);
		creditsText = (TextView)this.findViewById(R.id.textviewCredits4ActivityAsk);
		submitButton = (Button) this
				.findViewById(R.id.buttonSubmit4ActivityAsk);
		categoryButton = (Button) this
				.findViewById(R.id.buttonCategory4ActivityAsk);
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		creditsLayout=(RelativeLayout)this.findViewById(R.id.rlyCredits4ActivityAsk);
		submitButton.setOnClickListener(new AskSubmitListener(this));
		categoryButton.setOnClickListener(new AskTypeClickListener(this));
		creditsLayout.setOnClickListener(new NoOpClickListener(this));
		backButton.setOnClickListener(new AskReloadListener(this));

		// At most five characters can be typed, for example 99999 if only digits are entered.
		creditsInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				5) });

		// The dialog is shown before either loading task starts.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("数据加载");
		progressDialog.show();
		new LoadQuestionTypesTask(this).execute();
		new LoadPointsTask(this).execute();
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
