/*
 * Shows a single notification's title, content and time, taken from the string extras of the
 * launching intent. A static field points to the live screen from onCreate until onDestroy. The
 * back image closes the screen through a listener that is given this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class NotificationActivity extends BaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while a screen exists; a
	 * second screen replaces the first one's reference.
	 */
	private static NotificationActivity instance;

	private String titleText;
	private String contentText;
	private String timeText;

	private TextView titleView;
	private TextView contentView;
	private TextView timeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_notification);

		// 获取ID
		ImageView btnView = (ImageView) findViewById(R.id.btn_view_back);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		timeView = (TextView) findViewById(R.id.time);

		// 设置监听器
		btnView.setOnClickListener(new CloseClickListener(this));

		// 设置文字
		titleText = getIntent().getStringExtra("title");
		contentText = getIntent().getStringExtra("content");
		timeText = getIntent().getStringExtra("time");

		titleView.setText(titleText);
		contentView.setText(contentText);
		timeView.setText(timeText);
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy so the static field stops pointing at a screen that is
		// being torn down.
		instance = null;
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
