/*
 * Shows a two-column screen for a matter. The left list displays the sb_grid string array through
 * StreetListAdapter with row 0 preselected. onCreate shows loadingDialog and then starts
 * StreetMatterLoadTask on a new thread; StreetMatterHandler is constructed with this activity. A
 * child screen that returns RESULT_OK for request 1002 closes this activity with RESULT_OK as
 * well.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.StreetListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_street_matter_list extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;

	Context context;

	private ListView leftList;
	ListView rightList;

	StreetListAdapter adapter;

	private String[] gridItems;
	String[] lineItems;

	String organCode;
	ArrayList<String> streetNames;
	ArrayList<String> streetCodes;
	ArrayList<String> streetTimes;

	private String matterName;
	ProgressDialog loadingDialog;
	private final String listUrl = "rest/ebs/affairsmgmt/affairslist/";
	/**
	 * currentLine starts as lineItems[0], paired with left row 0 being marked selected in the
	 * adapter.
	 */
	String currentLine;

	Handler handler = new StreetMatterHandler(this);
	Runnable loadRunnable = new StreetMatterLoadTask(this);

	private View.OnClickListener backListener = new BackClickListener(this);

	/**
	 * Each call replaces loadingDialog with a new dialog, so dismissLoadingDialog reaches only the
	 * latest one. Touches outside the dialog do not close it.
	 */
	final void showLoadingDialog() {
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	void dismissLoadingDialog() {
		// The null check covers calls made before showLoadingDialog ever ran, and isShowing skips
		// a dialog that is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1002 with RESULT_OK closes this screen, and RESULT_OK is passed up so the
		// caller sees the same outcome.
		if ((resultCode == RESULT_OK) && (requestCode == 1002)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_street_matter_list);
		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		leftList = (ListView) findViewById(R.id.list_left);
		rightList = (ListView) findViewById(R.id.list_right);
		context = this;
		// getStringExtra returns null when the caller omits an extra. The name extra becomes the
		// screen title.
		matterName = getIntent().getStringExtra("name");
		organCode = getIntent().getStringExtra("organcode");

		gridItems = getResources().getStringArray(R.array.sb_grid);
		lineItems = getResources().getStringArray(R.array.sb_lines);

		adapter = new StreetListAdapter(context, gridItems);
		leftList.setAdapter(adapter);

		titleView.setText(matterName);
		backButton.setOnClickListener(backListener);

		leftList.setOnItemClickListener(new StreetSelectListener(this));
		// Indexing element 0 requires sb_lines to have at least one entry; an empty array throws
		// ArrayIndexOutOfBoundsException here.
		currentLine = lineItems[0];
		adapter.setSelectedIndex(0);
		adapter.notifyDataSetInvalidated();
		// The dialog is shown before the thread starts, so it already exists when the load's
		// result path needs to close it.
		showLoadingDialog();
		new Thread(loadRunnable).start();
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}
}
