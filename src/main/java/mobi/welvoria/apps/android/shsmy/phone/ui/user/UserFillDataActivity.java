/*
 * Collects seven optional card and identity entries and enables the confirm row as soon as any one
 * of them holds text. onCreate reads the mobile, password and login-mode extras, then finds every
 * row. For each row it attaches the shared row and clear listeners and a watcher that is bound to
 * that row's field. Last, it starts a load thread whose handler is bound to the main looper.
 * Submitting goes through submitData, which runs a submit thread that reports to a save handler on
 * the main looper. finishWithResult hands username and password back to the caller with RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserFillDataActivity extends BaseActivity {

	private LinearLayout sbCardLayout;
	EditText sbCardEdit;
	private ImageView sbCardClear;
	private LinearLayout ybCardLayout;
	EditText ybCardEdit;
	private ImageView ybCardClear;
	private LinearLayout gjjCardLayout;
	EditText gjjCardEdit;
	;
	private ImageView gjjCardClear;
	private LinearLayout driveCardLayout;
	EditText driveCardEdit;
	;
	private ImageView driveCardClear;
	private LinearLayout carCardLayout;
	EditText carCardEdit;
	;
	private ImageView carCardClear;
	private LinearLayout nameCardLayout;
	EditText nameCardEdit;
	;
	private ImageView nameCardClear;
	private LinearLayout idCardLayout;
	EditText idCardEdit;
	;
	private ImageView idCardClear;

	private LinearLayout okLayout;
	private LinearLayout skipLayout;

	String mobile;
	String password;
	boolean noLogin = false;

	/**
	 * The seven input fields, in the order onCreate adds them. updateOkButton scans only this
	 * list, so a new field counts toward enabling confirm only if it is added here.
	 */
	private List<EditText> editTexts = new ArrayList<EditText>();

	/**
	 * Stops at the first field with at least one character. For example, if only idCardEdit is
	 * filled, indexes 0 to 5 are empty and index 6 sets enabled to true; if all are empty the row
	 * turns gray and is disabled. It needs okLayout and the list from onCreate, so calling it
	 * earlier throws a NullPointerException.
	 */
	final void updateOkButton() {
		boolean enabled = false;
		for (int i = 0; i < editTexts.size(); i++) {
			if (editTexts.get(i).getText().toString().length() > 0) {
				enabled = true;
				break;
			}
		}
		if (enabled) {
			okLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			okLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		okLayout.setEnabled(enabled);
	}

	// Returns the login data to the caller and closes this screen
	static void finishWithResult(UserFillDataActivity activity, String username, String password) {
		// The caller receives RESULT_OK with these two extras in its onActivityResult, because
		// finish follows at once.
		Intent intent = new Intent();
		intent.putExtra("username", username);
		intent.putExtra("password", password);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	// Submits the entered card data in a background thread
	static void submitData(UserFillDataActivity activity, String sbCard, String ybCard, String gjjCard,
			String driveCard, String carCard, String nameCard, String idCard) {
		// Because the handler is bound to the main looper, the submit thread's messages are
		// handled on the UI thread.
		FillDataSaveHandler handler = new FillDataSaveHandler(activity, activity.getMainLooper());
		new FillDataSubmitThread(activity, sbCard, ybCard, gjjCard, driveCard, carCard, nameCard, idCard,
				handler).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userfilldata);

		ImageView closeBtn = (ImageView) findViewById(R.id.btn_view_back);
		closeBtn.setOnClickListener(new FillDataCloseListener(
				UserFillDataActivity.this));

		// Both stay null if the starting intent does not carry them.
		mobile = this.getIntent().getStringExtra("mobile");
		password = this.getIntent().getStringExtra("password");
		// The extra key is read exactly as written, "noLongin", so callers must use that spelling
		// or the default false applies.
		noLogin = this.getIntent().getBooleanExtra("noLongin", false);

		sbCardLayout = (LinearLayout) findViewById(R.id.ll_sbcard);
		sbCardEdit = (EditText) findViewById(R.id.txtv_sbcard);
		sbCardClear = (ImageView) findViewById(R.id.btn_clear_sbcard);
		ybCardLayout = (LinearLayout) findViewById(R.id.ll_ybcard);
		ybCardEdit = (EditText) findViewById(R.id.txtv_ybcard);
		ybCardClear = (ImageView) findViewById(R.id.btn_clear_ybcard);
		gjjCardLayout = (LinearLayout) findViewById(R.id.ll_gjjcard);
		gjjCardEdit = (EditText) findViewById(R.id.txtv_gjjcard);
		gjjCardClear = (ImageView) findViewById(R.id.btn_clear_gjjcard);
		driveCardLayout = (LinearLayout) findViewById(R.id.ll_drivecard);
		driveCardEdit = (EditText) findViewById(R.id.txtv_drivecard);
		driveCardClear = (ImageView) findViewById(R.id.btn_clear_drivecard);
		carCardLayout = (LinearLayout) findViewById(R.id.ll_carcard);
		carCardEdit = (EditText) findViewById(R.id.txtv_carcard);
		carCardClear = (ImageView) findViewById(R.id.btn_clear_carcard);
		nameCardLayout = (LinearLayout) findViewById(R.id.ll_namecard);
		nameCardEdit = (EditText) findViewById(R.id.txtv_namecard);
		nameCardClear = (ImageView) findViewById(R.id.btn_clear_namecard);
		idCardLayout = (LinearLayout) findViewById(R.id.ll_idcard);
		idCardEdit = (EditText) findViewById(R.id.txtv_idcard);
		idCardClear = (ImageView) findViewById(R.id.btn_clear_idcard);

		// Any non-empty entry enables confirm, so this order only decides where the scan in
		// updateOkButton stops.
		editTexts.add(sbCardEdit);
		editTexts.add(ybCardEdit);
		editTexts.add(gjjCardEdit);
		editTexts.add(driveCardEdit);
		editTexts.add(carCardEdit);
		editTexts.add(nameCardEdit);
		editTexts.add(idCardEdit);

		okLayout = (LinearLayout) findViewById(R.id.ll_ok);
		skipLayout = (LinearLayout) findViewById(R.id.ll_skip);
		// The skip row shows unless the caller passed true for the login-mode extra.
		if (noLogin) {
			skipLayout.setVisibility(View.GONE);
		} else {
			skipLayout.setVisibility(View.VISIBLE);
		}

		sbCardLayout.setOnClickListener(rowClickListener);
		sbCardClear.setOnClickListener(clearClickListener);
		sbCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, sbCardEdit));

		ybCardLayout.setOnClickListener(rowClickListener);
		ybCardClear.setOnClickListener(clearClickListener);
		ybCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, ybCardEdit));

		gjjCardLayout.setOnClickListener(rowClickListener);
		gjjCardClear.setOnClickListener(clearClickListener);
		gjjCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, gjjCardEdit));

		driveCardLayout.setOnClickListener(rowClickListener);
		driveCardClear.setOnClickListener(clearClickListener);
		driveCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, driveCardEdit));

		carCardLayout.setOnClickListener(rowClickListener);
		carCardClear.setOnClickListener(clearClickListener);
		carCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, carCardEdit));

		nameCardLayout.setOnClickListener(rowClickListener);
		nameCardClear.setOnClickListener(clearClickListener);
		nameCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, nameCardEdit));

		idCardLayout.setOnClickListener(rowClickListener);
		idCardClear.setOnClickListener(clearClickListener);
		idCardEdit.addTextChangedListener(new FillDataClearWatcher(
				UserFillDataActivity.this, idCardEdit));

		okLayout.setOnClickListener(okClickListener);
		skipLayout.setOnClickListener(skipClickListener);

		// Sets the starting button state from the layout's initial text, before any background
		// work begins.
		updateOkButton();
		FillDataLoadHandler handler = new FillDataLoadHandler(
				UserFillDataActivity.this, getMainLooper());
		// Started only after all views are found and all listeners are attached.
		new FillDataLoadThread(UserFillDataActivity.this, handler).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * These listener fields are set while the activity is constructed, so they already exist when
	 * onCreate attaches them. One instance serves all seven rows.
	 */
	private View.OnClickListener rowClickListener = new FillDataFocusListener(
			UserFillDataActivity.this);

	/**
	 * One instance serves all seven clear icons.
	 */
	private View.OnClickListener clearClickListener = new FillDataClearListener(
			UserFillDataActivity.this);

	private View.OnClickListener okClickListener = new FillDataSubmitListener(
			UserFillDataActivity.this);

	private View.OnClickListener skipClickListener = new FillDataReloadListener(
			UserFillDataActivity.this);
}
