/*
 * Sends a verification code to a mobile number and lets the user type it in. A resend countdown of
 * countdownSeconds is driven by a java.util.Timer running BindValidCodeTimerTask once a second,
 * alongside ValidCodeCountdownHandler. lastSendTime is static, so a new instance opened within the
 * window resumes the countdown instead of sending again. verifyCode and submitBind each start a
 * background thread paired with a handler on the main looper. While counting, back asks for
 * confirmation instead of closing.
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

public class UserBindValidCodeActivity extends BaseActivity {
	// ========================================
	// Fields
	// ========================================
	private LinearLayout checkCodeLayout;
	private TextView mobileView;
	EditText checkCodeEdit;
	private LinearLayout okLayout;
	ImageView clearButton;
	LinearLayout resendLayout;
	TextView resendView;

	String mobile;
	String username;
	
	TimerTask timerTask;
	/**
	 * Length of the resend window in seconds; onCreate compares elapsed time against it.
	 */
	int countdownSeconds = 60;
	/**
	 * Static, so it outlives this instance; -1 means no code has been sent yet in this process. It
	 * holds milliseconds since the epoch.
	 */
	static long lastSendTime = -1L;
	/**
	 * True while a countdown runs. It blocks sendValidCode and makes confirmExit show the dialog.
	 */
	boolean counting = false;
	/**
	 * One Timer per instance. onDestroy cancels it, after which it can schedule no more tasks.
	 */
	private java.util.Timer timer = new java.util.Timer();
	final Handler handler = new ValidCodeCountdownHandler(this);

	// ========================================
	// Listeners
	// ========================================
	private TextWatcher checkCodeTextWatcher = new BindValidCodeTextWatcher(this);
	private View.OnClickListener okClickListener = new BindValidCodeSubmitListener(this);
	
	// ========================================
	// Methods
	// ========================================
	final void sendValidCode(String mobile) {
		// Calls made while counting are ignored, so a second send cannot start during the
		// countdown.
		if (!counting) {
			final Handler resultHandler = new BindValidCodeResultHandler(UserBindValidCodeActivity.this, this.getMainLooper());
			BindValidCodeFetchThread fetchThread = new BindValidCodeFetchThread(this, mobile, resultHandler);
			fetchThread.start();
			Date curDate = new Date();
			// Records the send time before the countdown starts, so onCreate can work out the
			// remaining window later.
			lastSendTime = curDate.getTime();
			
			try {
				counting = true;
				// Cancels any earlier task first so only one task ticks on the timer at a time.
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				timerTask = new BindValidCodeTimerTask(this, (byte) 0);
				// First run after one second, then every second.
				timer.schedule(timerTask, 1000, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Posts what=0 to the countdown handler at once, rather than waiting for the first
			// timer tick a second later.
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}

	static void verifyCode(UserBindValidCodeActivity activity, String code) {
		ValidCodeCheckHandler verifyHandler = new ValidCodeCheckHandler(activity, activity.getMainLooper(), code);
		new ValidCodeSendThread(activity, code, verifyHandler).start();
	}

	final void updateOkState() {
		// Enabled for any non-empty code, with no length check.
		boolean enabled = (checkCodeEdit.getText().toString().length() > 0);
		if (enabled) {
			okLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			okLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		okLayout.setEnabled(enabled);
	}
	
	final void confirmExit() {
		// While a countdown runs, a dialog asks whether to keep waiting. Its neutral and negative
		// buttons get the two listener objects. Otherwise the screen closes straight away.
		if (counting) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	        dialog.setTitle("返回确认");
	        dialog.setMessage("验证码可能有延迟,是否继续等待?");
	        dialog.setNeutralButton("不了", new ValidCodeDialogExitListener(this));
	        dialog.setNegativeButton("等待", new ValidCodeDialogNoopListener(this));
	        dialog.create().show();
		} else {
			this.finish();
		}
	}

	static void submitBind(UserBindValidCodeActivity activity, String value) {
		BindMobileResultHandler submitHandler = new BindMobileResultHandler(activity, activity.getMainLooper());
		new BindMobileRequestThread(activity, value, submitHandler).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// System back goes through the same confirmation as the on-screen logic in confirmExit.
		this.confirmExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userfillvalidcode);
		
		((ImageView) findViewById(R.id.btn_view_back)).setOnClickListener(new BindValidCodeRetryListener(this));
		
		// Data
		mobile = getIntent().getStringExtra("mobile");
		username = getIntent().getStringExtra("username");
		
		// UI
		checkCodeLayout = (LinearLayout) findViewById(R.id.ll_checkcode);
		mobileView = (TextView) findViewById(R.id.txtv_mobile);
		checkCodeEdit = (EditText) findViewById(R.id.txtv_checkcode);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		resendLayout = (LinearLayout) findViewById(R.id.ll_resendcode);
		resendView = (TextView) findViewById(R.id.txtv_resendcode);
		okLayout = (LinearLayout) findViewById(R.id.ll_ok);
		mobileView.setText("验证码已经发送到手机：" + mobile);
		
		checkCodeLayout.setOnClickListener(new BindValidCodeFocusListener(this));
		clearButton.setOnClickListener(new BindValidCodeClearListener(this));
		resendLayout.setOnClickListener(new BindValidCodeSendListener(this));
		okLayout.setOnClickListener(okClickListener);
		checkCodeEdit.addTextChangedListener(checkCodeTextWatcher);
		
		// Resume the running countdown if a code was sent less than countdownSeconds ago
		if (lastSendTime != -1) {
			Date curDate = new Date();
			// Integer division truncates to whole seconds. Example: a send 45 s ago gives 45,
			// which is not over 60, so the countdown resumes without sending. A send 75 s ago
			// gives 75, which is over 60, so a new code is sent. At 60.9 s the result is 60, which
			// still resumes.
			long offset = (curDate.getTime() - lastSendTime) / 1000;
			if (offset > countdownSeconds) {
				// counting is cleared first so the guard in sendValidCode lets the new send
				// through.
				counting = false;
				this.sendValidCode(mobile);
			} else {
				// Resumes the countdown without a network call, using the same immediate message
				// and one-second schedule as sendValidCode.
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
				counting = true;
				
				try {
					if (timerTask != null) {
						timerTask.cancel();
						timerTask = null;
					}
					timerTask = new BindValidCodeTimerTask(this, (byte) 0);
					timer.schedule(timerTask, 1000, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// First visit in this process: a code is sent immediately.
			counting = false;
			this.sendValidCode(mobile);	
		}
		
		// Sets the OK button's initial grey, disabled state for the empty code field.
		this.updateOkState();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the timer so no further ticks reach this destroyed activity. lastSendTime is left
		// as it is, so reopening within the window resumes the countdown.
		counting = false;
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
	
}
