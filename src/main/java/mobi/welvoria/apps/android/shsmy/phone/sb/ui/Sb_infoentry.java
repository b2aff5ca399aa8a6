/*
 * Takes a name, ID number, date and time in four edit boxes, and hands off to DetailClickListener
 * when the appoint-or-handle button is pressed. onCreate binds the views, reads affairstype and
 * organcode from the intent, and wires that button and the back image to their listeners. Both
 * listeners are built around this activity, so they can reach its fields and views.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 信息录入界面
 */
public class Sb_infoentry extends BaseActivity {

	Context context;
	// 信息录入界面的控件
	private ImageView backButton;
	private ImageView searchButton;
	private Button appointOrHandleButton;// 申请按钮 
	EditText nameEdit;
	EditText idNoEdit;
	EditText dateEdit;
	EditText timeEdit;

	// 各种返回所需要的参数
	String organCode;
	String affairsType;
	String name;
	String idNo;
	String date;
	String time;

	/**
	 * 重写OnCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_infoentry);
		this.context = this;

		// 返回按钮
		backButton = (ImageView) findViewById(R.id.entry_back);
		searchButton = (ImageView) findViewById(R.id.entry_search);
		// 选择按钮
		appointOrHandleButton = (Button) findViewById(R.id.entry_appoint_or_handle);
		// 信息框控件（姓名、身份证号、日期、时间）
		nameEdit = (EditText) findViewById(R.id.ed_name);
		idNoEdit = (EditText) findViewById(R.id.ed_idno);
		dateEdit = (EditText) findViewById(R.id.ed_date);
		timeEdit = (EditText) findViewById(R.id.ed_time);

		// Both are null if the launching intent lacks the extra.
		affairsType = getIntent().getStringExtra("affairstype");
		organCode = getIntent().getStringExtra("organcode");
		// The initial text of the boxes; DetailClickListener reads what the user typed when the
		// button is pressed.
		name = nameEdit.getText().toString();
		idNo = idNoEdit.getText().toString();
		date = dateEdit.getText().toString();
		time = timeEdit.getText().toString();
		// 选择按钮
		appointOrHandleButton.setOnClickListener(new DetailClickListener(this));
		// 退出
		backButton.setOnClickListener(new CloseClickListener2(this));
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
