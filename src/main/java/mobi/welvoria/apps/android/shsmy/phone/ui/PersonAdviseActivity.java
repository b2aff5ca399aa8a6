/*
 * Feedback screen with a text field, a submit button and a back button. The submit listener and
 * result handler are built in the constructor, and onCreate attaches them to views. adviseContent
 * and adviseHandler are package-private, so the helper classes in this package can reach them.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class PersonAdviseActivity extends BaseActivity {

	private ImageView backButton;
	private Button submitButton;
	EditText adviseContent;
	private View.OnClickListener submitListener;

	Handler adviseHandler;

	/**
	 * Creating the listener here means it already exists when onCreate attaches it to the submit
	 * button.
	 */
	public PersonAdviseActivity() {
		submitListener = new AdviseSubmitClickListener(this);
		adviseHandler = new AdviseResultHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personadvise);

		backButton = (ImageView) this.findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonAdviseBackListener(this));

		adviseContent = (EditText) this.findViewById(R.id.editAdviseContent);
		submitButton = (Button) this.findViewById(R.id.btn_advise_submit);
		submitButton.setOnClickListener(submitListener);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
