/*
 * Verifies a code sent by SMS to the given mobile number. On creation it masks the number in the
 * subtitle, then either sends a new code or resumes the countdown, depending on how long ago the
 * static lastSendTime was set. sendCode starts a background send thread and a one-second Timer
 * task, and a what=0 message goes to handler each time a countdown starts. Entering a code enables
 * the next button, and submitCode checks a code on another thread with its result handled on the
 * main looper. Success from either follow-up request returns the username to the caller.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 通过手机验证码重置密码
 */
public class FindPwdByMobileActivity extends BaseActivity {

	private TextView tv_subTitle;
	EditText et_code;
	private Button btn_next;
	Button btn_time;
	private ImageView btn_back;

	String mobile;
	boolean isReal;
	String username;

	/**
	 * Window in seconds during which no new code is sent. While isCounting is true, sendCode does
	 * nothing.
	 */
	int countdownSeconds = 60;
	boolean isCounting = false;
	private Timer timer = new Timer();
	/**
	 * Static, so the send time outlives this activity instance and a reopened screen within the
	 * window resumes the countdown instead of sending again. A value of -1 means no code has been
	 * sent in this process.
	 */
	static long lastSendTime = -1;
	TimerTask timerTask;
	private final int requestCodeFirst = 100;
	private final int requestCodeSecond = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_bymobile);
		if (this.getIntent() != null) {
			mobile = this.getIntent().getStringExtra("mobile");
			isReal = this.getIntent().getBooleanExtra("isReal", false);
			if (this.getIntent().hasExtra("username")) {
				username = this.getIntent().getStringExtra("username");
			}
		}
		btn_time = (Button) this.findViewById(R.id.btn_time);
		tv_subTitle = (TextView) this.findViewById(R.id.tv_subtitle_bymobile);
		btn_next = (Button) this.findViewById(R.id.btnNext_byMobile);
		et_code = (EditText) this.findViewById(R.id.et_mobile_code);
		btn_back = (ImageView) this.findViewById(R.id.btn_view_back);

		updateNextButton();
		et_code.addTextChangedListener(codeWatcher);

		String text = "验证码已发送到手机：138****0000";
		int length = text.length();
		// Keeps the first three characters and everything from index 7 on, so 13812345678 is shown
		// as 138****5678. The mobile extra must be at least seven characters long.
		String showMobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
		System.out.println(showMobile);
		if (length > 0) {
			// The placeholder number in the template is swapped for the masked one, which is then
			// drawn in opaque black.
			text = text.replace("138****0000", showMobile);
			SpannableString tempStr = new SpannableString(text);
			int index = text.indexOf(showMobile);
			if (index >= 0) {
				tempStr.setSpan(new ForegroundColorSpan(0xff000000), index, index + showMobile.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			tv_subTitle.setText(tempStr);
		}

		btn_time.setOnClickListener(new ResendCodeClickListener2(this));
		btn_next.setOnClickListener(new VerifyCodeClickListener(this));
		btn_back.setOnClickListener(new NextStepClickListener(this));

		if (lastSendTime != -1) {
			long currentTime = new Date().getTime();
			// Whole seconds since the last send, truncated. For example, 61500 ms gives 61, which
			// exceeds 60 and sends a new code, while exactly 60 seconds still resumes the
			// countdown.
			long nextTime = (currentTime - lastSendTime) / 1000;
			if (nextTime > countdownSeconds) {
				isCounting = false;
				sendCode(mobile);
			} else {
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
				isCounting = true;
				try {
					// A TimerTask cannot be scheduled twice, so any old task is cancelled and a
					// fresh one created. Starting after 1000 ms and repeating every 1000 ms gives
					// one tick per second.
					if (timerTask != null) {
						timerTask.cancel();
						timerTask = null;
					}
					timerTask = new CountdownTask2(this, (byte) 0);
					timer.schedule(timerTask, 1000, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			isCounting = false;
			sendCode(mobile);
		}

	}

	// 发送手机验证码并开始倒计时
	final void sendCode(String mobile) {
		// Taps while a countdown runs do nothing, so at most one code goes out per countdown.
		if (!this.isCounting) {
			// Built on the main looper so the send thread's result is handled on the UI thread.
			Handler handler = new SendCodeResultHandler2(this, getMainLooper());
			new CheckCodeThread(this, mobile, handler).start();
			long currentTime = new Date().getTime();
			// Recorded as soon as the send thread starts, not after it reports back.
			lastSendTime = currentTime;
			try {
				this.isCounting = true;
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				timerTask = new CountdownTask2(this, (byte) 0);
				timer.schedule(timerTask, 1000, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message message = new Message();
			message.what = 0;
			this.handler.sendMessage(message);
		}
	}

	final Handler handler = new CodeCountdownHandler(this);

	final void updateNextButton() {
		boolean enabled = this.et_code.getText().toString().length() > 0;
		this.btn_next.setEnabled(enabled);
		this.btn_next.setClickable(enabled);
	}

	private TextWatcher codeWatcher = new MobileClearWatcher(this);

	// 提交输入的验证码，结果交给主线程处理
	static void submitCode(FindPwdByMobileActivity activity, String code) {
		VerifyCodeResultHandler2 resultHandler = new VerifyCodeResultHandler2(activity, activity.getMainLooper());
		new SendCodeThread2(activity, code, resultHandler).start();
	}

	final void confirmExit() {
		// Asks for confirmation only while a countdown runs; otherwise back simply closes the
		// screen.
		if (isCounting) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("返回确认");
			builder.setMessage("验证码可能有延迟,是否继续等待?");
			// 设置退出确认按钮监听
			builder.setNeutralButton("不了", new FinishDialogListener2(this));
			// 设置取消确认按钮监听
			builder.setNegativeButton("等待", new NoOpDialogListener3(this));
			builder.create().show();
		} else {
			this.finish();
		}
	}

	/**
	 * These static helpers change only fields. Neither one cancels a scheduled task.
	 */
	static void stopCounting(FindPwdByMobileActivity activity) {
		activity.isCounting = false;
	}

	static void clearTimerTask(FindPwdByMobileActivity activity) {
		activity.timerTask = null;
	}

	@Override
	public void onBackPressed() {
		this.confirmExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both follow-up request codes end the same way: the username is handed back with
		// RESULT_OK and this screen closes.
		if (requestCode == requestCodeFirst && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", username);
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else if (requestCode == requestCodeSecond && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", username);
			this.setResult(RESULT_OK, intent);
			this.finish();
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onDestroy() {
		this.isCounting = false;
		// Cancelling the Timer drops its pending tasks and makes it unusable. lastSendTime is left
		// as is, so the window still applies if the screen is reopened.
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
