/*
 * Lists the service matters of one line, chosen by the "line" and "title" extras, and lets the
 * user narrow them by keyword. onCreate binds the views, shows a progress dialog that ignores
 * outside touches, and runs the loader on a new thread. The loader, handler and listeners are
 * given this activity and use its package-visible fields. allTitles and allCodes hold the full
 * index-aligned lists, and filteredTitles and filteredCodes hold the matches. When a child screen
 * returns RESULT_OK for request 1001, this screen closes with the same result.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.MatterAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_matter_list extends BaseActivity {
	private ImageView backButton;
	private ImageView catalogButton;
	private TextView titleView;
	
	Context context;

	ListView listView;
	

	EditText searchEdit;
	ImageView searchButton;

	ProgressDialog progressDialog;
	// 所有事项标题
	ArrayList<String> allTitles;
	// 所有事项类别
	ArrayList<String> allCodes;
	private final String listUrl = "rest/ebs/affairsmgmt/affairslist/";
	// 专线标识
	String lineCode = "SHSB";

	// 过滤后事项标题
	ArrayList<String> filteredTitles = new ArrayList<String>();
	// 过滤后事项类别
	ArrayList<String> filteredCodes = new ArrayList<String>();

	// 把标题包含关键字的事项加入过滤结果
	static ArrayList filterMatters(Sb_matter_list activity, String keyword) {
		// Each match is appended to the filtered lists and nothing is cleared first, so a caller
		// wanting fresh results must empty them beforehand. The same index i feeds both lists,
		// which keeps titles and codes paired. For example, titles ["A证", "B"] with keyword "证"
		// add "A证" and allCodes[0]. An empty keyword matches every title.
		for (int i = 0; i < activity.allTitles.size(); i++) {
			String title = activity.allTitles.get(i);
			if (title.contains(keyword)) {
				activity.filteredTitles.add(title);
				activity.filteredCodes.add(activity.allCodes.get(i));
			}
		}
		return activity.filteredTitles;
	}

	// 显示所有事项
	static void showMatterList(Sb_matter_list activity) {
		// The adapter gets allTitles, not the filtered list, so this always shows everything.
		activity.listView.setAdapter(new MatterAdapter(activity.context,
				activity.allTitles));
	}

	// 列表点击与搜索输入监听
	static void initListeners(Sb_matter_list activity) {
		activity.listView.setOnItemClickListener(new MatterListItemClickListener(activity));
		activity.searchEdit.addTextChangedListener(new MatterListSearchWatcher(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_matter_list);

		context = this;

		// 获取控件ID
		listView = (ListView) findViewById(R.id.listview);

		backButton = (ImageView) findViewById(R.id.matter_back);
		catalogButton = (ImageView) findViewById(R.id.mulu);

		titleView = (TextView) findViewById(R.id.title);

		searchEdit = (EditText) findViewById(R.id.edittext);
		searchButton = (ImageView) findViewById(R.id.btn_search);
		
		// 获取跳转数据
		lineCode = getIntent().getStringExtra("line");
		// 设置专线标题
		titleView.setText(getIntent().getStringExtra("title"));

		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		// 点击对话框外部时不取消
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// 后台加载事项列表
		new Thread(loadRunnable).start();

		// 事项type
		catalogButton.setOnClickListener(new MatterListAppointClickListener(this));
		// 返回
		backButton.setOnClickListener(new MatterListBackClickListener(this));
		// 搜索框
		searchButton.setOnClickListener(new MatterListClearClickListener(this));		
	}

	/**
	 * 获得事项列表
	 */
	Handler handler = new MatterListHandler(this);

	/**
	 * Field initializers run before onCreate, so this runnable and the handler exist when the
	 * thread starts.
	 */
	private Runnable loadRunnable = new MatterListLoader(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Passing RESULT_OK on before finishing lets the screen that opened this one close in
			// turn.
			if (requestCode == 1001) {
				// 结束当前页面
				setResult(RESULT_OK);
				finish();
			}
		}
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
