/*
 * Shows an authorization screen for an app described by a JSON string in the resultData extra,
 * giving its name, info text and icon URL. onCreate parses that JSON, fills the name and info,
 * starts LoadIconTask, and gives one shared click listener to OK, both cancel buttons and all
 * three permission buttons. loadDrawable reads an image from a URL and returns null on any I/O
 * failure. togglePermission flips one shared flag and swaps the clicked button's background to
 * match.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import mobi.welvoria.apps.android.shsmy.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationActivity extends BaseActivity {

	private TextView descriptionText;
	ImageView appImage;
	private TextView appNameText;
	private Button okButton;
	private Button cancelButton;
	private Button bottomCancelButton;
	ImageButton firstPermissionButton;
	ImageButton secondPermissionButton;
	ImageButton thirdPermissionButton;
	/**
	 * One flag serves all three permission buttons; it starts true, matching the img2 background
	 * each button gets in onCreate.
	 */
	boolean permissionToggled = true;
	private String appInfo;
	private String appName;
	String appImageUrl;
	private String resultJson;
	Bundle extras;

	// 点击事件
	private OnClickListener clickListener = new AuthorizationClickListener(this);

	/**
	 * Opens a network stream, which Android does not allow on the main thread, so this must be
	 * called from a background thread; a malformed URL is an IOException too and also gives null.
	 */
	public static Drawable loadDrawable(String url) {
		Drawable bitmap;
		try {
			URL requestURL = new URL(url);
			InputStream is = requestURL.openStream();
			bitmap = Drawable.createFromStream(is, "test");

		} catch (IOException e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	// 切换权限按钮的选中状态
	static void togglePermission(AuthorizationActivity activity,
			ImageButton button) {
		// Because the flag is shared, a tap on the first button gives it img1, and a following tap
		// on the second gives that one img2, not img1.
		if (activity.permissionToggled) {
			button.setBackgroundResource(R.drawable.activity_auth_img1);
			activity.permissionToggled = false;
		} else {
			button.setBackgroundResource(R.drawable.activity_auth_img2);
			activity.permissionToggled = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_authorization);
		descriptionText = (TextView) this.findViewById(R.id.tv_text);
		appNameText = (TextView) findViewById(R.id.tv_name);
		okButton = (Button) this.findViewById(R.id.btn_ok);
		appImage = (ImageView) findViewById(R.id.iv_img);
		cancelButton = (Button) this.findViewById(R.id.btn_cancel);
		bottomCancelButton = (Button) this.findViewById(R.id.btn_cancel_buttom);
		firstPermissionButton = (ImageButton) this
				.findViewById(R.id.ib_permission_first);
		secondPermissionButton = (ImageButton) this
				.findViewById(R.id.ib_permission_second);
		thirdPermissionButton = (ImageButton) this
				.findViewById(R.id.ib_permission_third);
		// All three start as img2, the state togglePermission treats as flag true.
		firstPermissionButton
				.setBackgroundResource(R.drawable.activity_auth_img2);
		secondPermissionButton
				.setBackgroundResource(R.drawable.activity_auth_img2);
		thirdPermissionButton
				.setBackgroundResource(R.drawable.activity_auth_img2);

		// 解析应用详细信息并显示
		Intent intent = getIntent();
		resultJson = intent.getStringExtra("resultData");
 
		// The full extras bundle is kept so the listener can reach it after onCreate.
		extras = intent.getExtras();
		try {
			// The keys are read in order name, image, info; on a JSONException the field that
			// failed and any after it stay null.
			JSONObject strJson = new JSONObject(resultJson);
			appName = strJson.getString("app_name");
			appImageUrl = strJson.getString("app_image");
			appInfo = strJson.getString("app_info");
		} catch (JSONException e) {

			e.printStackTrace();
		}
		// Started after parsing, so appImageUrl has been assigned by the time the task is created.
		new LoadIconTask(this).execute();
		appNameText.setText(appName);
		descriptionText.setText(appInfo);

		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		bottomCancelButton.setOnClickListener(clickListener);
		firstPermissionButton.setOnClickListener(clickListener);
		secondPermissionButton.setOnClickListener(clickListener);
		thirdPermissionButton.setOnClickListener(clickListener);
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
