/*
 * Edits the user's nickname. onCreate fills the text field from the stored UserInfo, and a shared
 * NickNameClickListener handles the OK row and the nickname row. The static updateNickName helper
 * starts the update on a NickNameUpdateThread, which reports to a NickNameUpdateHandler on the
 * main looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class PersonNickNameActivity extends BaseActivity{
	private ImageView backButton;
	private LinearLayout nickNameLayout;
	private LinearLayout okLayout;
	EditText nickNameEdit;
	/**
	 * Shared by the OK row and the nickname row; it reaches the package-private nickNameEdit field
	 * and calls updateNickName.
	 */
	private View.OnClickListener clickListener = new NickNameClickListener(PersonNickNameActivity.this);
	
	// 在后台线程中提交昵称，结果交给主线程的Handler处理
	static void updateNickName(PersonNickNameActivity activity, String nickName, String userId) {
		// The handler is given the same nickname and userId as the thread. Because it runs on the
		// main looper, its messages are processed on the UI thread no matter which thread sends
		// them.
		NickNameUpdateHandler handler = new NickNameUpdateHandler(activity, activity.getMainLooper(), nickName, userId);
		// Each call builds a new handler and thread pair and starts the thread at once.
		new NickNameUpdateThread(activity, nickName, userId, handler).start();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// No request code is handled here; every result goes straight to the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personnickname);
		
		// Init event
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new NickNameCloseListener(PersonNickNameActivity.this));
		nickNameLayout = (LinearLayout)findViewById(R.id.ll_nickname);
		nickNameEdit = (EditText)findViewById(R.id.txtNickName);
		okLayout = (LinearLayout)findViewById(R.id.ll_ok);
		okLayout.setOnClickListener(clickListener);
		nickNameLayout.setOnClickListener(clickListener);
		
		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		if(userInfo != null) {
			// Starts from the stored nickname; with no stored user the field is set to an empty
			// string.
			nickNameEdit.setText(userInfo.getNickName());
		}
		else {
			nickNameEdit.setText("");
		}
	}
	
	/**
	 * destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * pause
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * resume
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
	
}
