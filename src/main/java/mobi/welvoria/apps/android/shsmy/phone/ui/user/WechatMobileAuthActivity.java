/*
 * Lets the user bind a mobile number by SMS code. Requesting a code starts a 60-second countdown
 * before another can be sent, and the code is then submitted for checking. Network calls run on
 * their own threads and report back through handlers on the main looper, while a java.util.Timer
 * runs AuthCountdownTask once a second. The static lastSendTime outlives each instance, so a
 * recreated screen resumes a running countdown.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class WechatMobileAuthActivity extends BaseActivity {

	EditText mobileEdit;
	EditText codeEdit;
	Button timeButton;
	private ImageView backButton;
	private Button completeButton;
	/**
	 * Milliseconds since the epoch of the last code request, or -1 if none has been made in this
	 * process.
	 */
	static long lastSendTime = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_mobile_auth);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		codeEdit = (EditText) findViewById(R.id.et_code);
		timeButton = (Button) findViewById(R.id.btn_time);
		completeButton = (Button) findViewById(R.id.btn_complete);
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		mobileEdit.addTextChangedListener(mobileWatcher);
		codeEdit.addTextChangedListener(codeWatcher);
		backButton.setOnClickListener(new WechatCloseClickListener(this));
		timeButton.setOnClickListener(new WechatSendCodeClickListener(this));
		completeButton.setOnClickListener(new WechatVerifyClickListener(this));
		if (lastSendTime != -1) {
			// Example: a code sent 45000 ms ago gives 45 seconds, which is not over 60, so the
			// countdown resumes. After 61 seconds the send button is enabled again.
			long time = (new Date().getTime() - lastSendTime) / 1000;
			if (time > countdownSeconds) {
				counting = false;
				timeButton.setClickable(true);
				timeButton.setEnabled(true);
			} else {
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
				counting = true;
				try {
					// The old task is cancelled first so only one task ticks at a time. The new
					// one first runs after one second and then repeats every second.
					if (countdownTask != null) {
						countdownTask.cancel();
						countdownTask = null;
					}
					countdownTask = new AuthCountdownTask(this, (byte) 0);
					timer.schedule(countdownTask, 1000, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// With no earlier request, the send button starts disabled.
			counting = false;
			timeButton.setClickable(false);
			timeButton.setEnabled(false);
		}
	}

	// Countdown timer
	int countdownSeconds = 60;
	boolean counting = false;
	Timer timer = new Timer();
	TimerTask countdownTask;
	String mobileNumber;
	String authCode;

	/**
	 * Field initializers run when the instance is constructed, before onCreate, so both watchers
	 * already exist when onCreate attaches them.
	 */
	private TextWatcher mobileWatcher = new WechatMobileTextWatcher(this);

	private TextWatcher codeWatcher = new WechatClearTextWatcher(this);

	final Handler handler = new WechatCountdownHandler(this);

	// Requests a code and starts the resend countdown, unless a countdown is already running
	static void requestCode(WechatMobileAuthActivity activity, String mobile) {
		// While a countdown is running, another request only keeps the button disabled and sends
		// nothing.
		if (activity.counting) {
			activity.timeButton.setClickable(false);
			activity.timeButton.setEnabled(false);
		} else {
			WechatSmsCodeResultHandler resultHandler = new WechatSmsCodeResultHandler(activity, activity.getMainLooper());
			new AuthCheckThread(activity, mobile, resultHandler).start();
			// The time is recorded as soon as the thread starts, not when a reply comes, so the
			// countdown runs its full length even if the request fails.
			lastSendTime = new Date().getTime();
			try {
				activity.counting = true;
				activity.timeButton.setClickable(false);
				activity.timeButton.setEnabled(false);
				if (activity.countdownTask != null) {
					activity.countdownTask.cancel();
					activity.countdownTask = null;
				}
				activity.countdownTask = new AuthCountdownTask(activity, (byte) 0);
				activity.timer.schedule(activity.countdownTask, 1000, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message message = new Message();
			message.what = 0;
			activity.handler.sendMessage(message);
		}
	}

	/**
	 * Checks the entered code on a WechatSmsCodeRequestThread, and its outcome is delivered to an
	 * AuthCheckHandler on the main looper.
	 */
	static void submitCode(WechatMobileAuthActivity activity, String code) {
		AuthCheckHandler resultHandler = new AuthCheckHandler(activity, activity.getMainLooper());
		new WechatSmsCodeRequestThread(activity, code, resultHandler).start();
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
