/*
 * Sends a verification code to the mobile number passed in, runs a resend countdown, and submits
 * the code the user types. lastSendTime is static, so the wait window outlives a single screen.
 * onCreate sends a new code only if none has been sent yet or more than resendInterval seconds
 * have passed; otherwise it only restarts the countdown. The counting flag blocks a second send
 * and makes back ask before leaving. Verifying, registering and returning a result go through
 * static helpers that start threads with handlers on the main looper. onDestroy cancels the timer.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserFillValidCodeActivity extends BaseActivity {

	String mobile;
	String password;

	private LinearLayout checkCodeLayout;
	private TextView mobileText;
	EditText checkCodeEdit;
	ImageView clearButton;
	TextView resendText;
	LinearLayout resendLayout;
	
	private LinearLayout okLayout;
	
	/**
	 * Epoch milliseconds of the last send, or -1 if none has happened in this process. Every
	 * instance shares it.
	 */
	static long lastSendTime = -1;

	private final int requestCode = 100;

	/**
	 * Minimum number of seconds between sends, as compared in onCreate.
	 */
	int resendInterval = 60;

	/**
	 * True while a countdown runs. It is cleared through stopCounting and in onDestroy.
	 */
	boolean counting = false;

	/**
	 * One timer per screen. After onDestroy cancels it, schedule throws IllegalStateException, and
	 * the surrounding try blocks catch that.
	 */
	private Timer timer = new Timer();

	final Handler handler = new CountdownHandler(
			UserFillValidCodeActivity.this);

	TimerTask countdownTask;

	/**
	 * Records lastSendTime when the thread starts, not when sending succeeds, so a failed send
	 * still opens the wait window. Any earlier task is cancelled first so only one ticks. The task
	 * is scheduled every 1000 ms after a 1000 ms delay.
	 */
	final void startSendCode(String mobile) {
		if (counting) {
			return;
		}
		SendCodeResultHandler sendHandler = new SendCodeResultHandler(
				UserFillValidCodeActivity.this, getMainLooper());
		new SendCodeThread(UserFillValidCodeActivity.this, mobile,
				sendHandler).start();

		lastSendTime = new Date().getTime();

		try {
			counting = true;
			if (countdownTask != null) {
				countdownTask.cancel();
				countdownTask = null;
			}
			countdownTask = new mobi.welvoria.apps.android.shsmy.phone.ui.user.CountdownTask(this, (byte) 0);
			timer.schedule(countdownTask, 1000, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Gives the handler an update at once instead of waiting the first second for the timer.
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}

	// Checks the entered code in a background thread
	static void verifyCode(UserFillValidCodeActivity activity, String code) {
		VerifyCodeResultHandler verifyHandler = new VerifyCodeResultHandler(activity, activity.getMainLooper());
		new VerifyCodeThread(activity, code, verifyHandler).start();
	}

	private class CountdownTask extends TimerTask {

		@Override
		public void run() {

			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);

		}
	}

	/**
	 * Enabled when the code field holds at least one character.
	 */
	final void updateOkButton() {

		boolean enabled = checkCodeEdit.getText().toString().length() > 0;
		if (enabled) {
			okLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			okLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		okLayout.setEnabled(enabled);
	}

	/**
	 * While a countdown runs, a dialog offers to leave or to keep waiting; otherwise the screen
	 * closes at once. Back presses come here.
	 */
	final void confirmExit() {

		if (counting) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					UserFillValidCodeActivity.this);
			dialog.setTitle("返回确认");
			dialog.setMessage("验证码可能有延迟,是否继续等待?");
			dialog.setNeutralButton("不了", new FinishDialogListener(
					UserFillValidCodeActivity.this));
			dialog.setNegativeButton("等待", new NoOpDialogListener2(
					UserFillValidCodeActivity.this));
			dialog.create().show();
		} else {
			finish();
		}

	}

	static void stopCounting(UserFillValidCodeActivity activity) {
		activity.counting = false;
	}

	static void clearCountdownTask(UserFillValidCodeActivity activity) {
		activity.countdownTask = null;
	}

	// Registers with the stored mobile and password in a background thread
	static void register(UserFillValidCodeActivity activity) {
		RegisterResultHandler registerHandler = new RegisterResultHandler(activity, activity.getMainLooper());
		new RegisterThread2(activity, registerHandler).start();
	}

	// Returns the login data to the caller and closes this screen
	static void finishWithResult(UserFillValidCodeActivity activity) {
		Intent intent = new Intent();
		intent.putExtra("username", activity.mobile);
		intent.putExtra("password", activity.password);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes a returning request-100 result straight on to this screen's own caller, but only
		// when it carries data.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			if (data != null) {
				String mobile = data.getStringExtra("username");
				String password = data.getStringExtra("password");

				Intent i = new Intent();
				i.putExtra("username", mobile);
				i.putExtra("password", password);
				// 设置返回码和返回携带的数据
				UserFillValidCodeActivity.this.setResult(RESULT_OK, i);
				finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userfillvalidcode);

		ImageView closeBtn = (ImageView) findViewById(R.id.btn_view_back);
		closeBtn.setOnClickListener(new ActivityActionClickListener(
				UserFillValidCodeActivity.this));

		mobile = this.getIntent().getStringExtra("mobile");
		password = this.getIntent().getStringExtra("password");

		checkCodeLayout = (LinearLayout) findViewById(R.id.ll_checkcode);
		mobileText = (TextView) findViewById(R.id.txtv_mobile);
		checkCodeEdit = (EditText) findViewById(R.id.txtv_checkcode);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		resendLayout = (LinearLayout) findViewById(R.id.ll_resendcode);
		resendText = (TextView) findViewById(R.id.txtv_resendcode);
		okLayout = (LinearLayout) findViewById(R.id.ll_ok);
		
		mobileText.setText("验证码已经发送到手机：" + mobile);

		checkCodeLayout.setOnClickListener(new FocusClickListener(
				UserFillValidCodeActivity.this));
		clearButton.setOnClickListener(new ClearTextClickListener(
				UserFillValidCodeActivity.this));
		resendLayout.setOnClickListener(new ResendCodeClickListener(
				UserFillValidCodeActivity.this));
		okLayout.setOnClickListener(okClickListener);
		checkCodeEdit.addTextChangedListener(textWatcher);

		// The elapsed time is in whole seconds, because integer division drops the milliseconds.
		// If the last send was 30 s ago, 30 is not over 60, so the countdown only resumes; if it
		// was 61 s ago, a new code is sent. Exactly 60 also resumes without sending.
		if (lastSendTime != -1) {
			long now = new Date().getTime();
			long interval = (now - lastSendTime) / 1000;
			if (interval > resendInterval) {
				counting = false;
				startSendCode(mobile);
			} else {
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);

				counting = true;

				try {
					if (countdownTask != null) {
						countdownTask.cancel();
						countdownTask = null;
					}
					countdownTask = new mobi.welvoria.apps.android.shsmy.phone.ui.user.CountdownTask(this, (byte) 0);
					timer.schedule(countdownTask, 1000, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// First send in this process.
			counting = false;
			startSendCode(mobile);
		}
		
		updateOkButton();
	}

	@Override
	protected void onDestroy() {

		counting = false;
		// Stops ticks from reaching a destroyed screen.
		timer.cancel();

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

	private TextWatcher textWatcher = new ValidCodeTextWatcher(
			UserFillValidCodeActivity.this);

	private View.OnClickListener okClickListener = new SubmitCodeClickListener(
			UserFillValidCodeActivity.this);
}
