/*
 * Shows the details of one affair in an expandable list whose group titles come from fullTabNames
 * or shortTabNames. onCreate takes the cached location from CustomApplication and reads flag,
 * affairsname, affairstype and servicetype from the intent. It then shows a progress dialog and
 * starts loadTask on a new thread. The static helpers start the other loader threads, pick the
 * adapter and button visibility by flag, wire the list and collect listeners, and show the
 * collect-success dialog. Results for requests 1001 and 1002 that come back RESULT_OK close this
 * screen with RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationData;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AffairsExpandableAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;

/**
 * 预约/办理申请主界面
 */
public class Sb_expandable extends BaseActivity {

	private MyLocationData locationData;
	Context context;
	private ImageView backButton;
	ExpandableListView expandableList;
	Button appointButton;
	Button collectButton;
	int flag;
	String affairsName;
	String affairsType;
	private TextView subtitleView;
	/**
	 * Five group titles are used when flag is 0 or 1, and shortTabNames drops the last one for
	 * flag 2.
	 */
	String[] fullTabNames = new String[]{"申请对象", "申请材料", "办理流程", "办结时限", "办事机构"};
	String[] shortTabNames = new String[]{"申请对象", "申请材料", "办理流程", "办结时限"};
	private String serviceType;
	// 再这里我做各种信息的标志和传值
	String defaultMarker = "hehe";// 默认标志
	private final String reqObjectUrlPath="rest/ebs/affairsmgmt/reqobj/";
	private final String reqArchiveUrlPath="rest/ebs/affairsmgmt/reqarchive/";
	private final String flowUrlPath="rest/ebs/affairsmgmt/flow/";
	private final String timeLimitUrlPath="rest/ebs/affairsmgmt/timelimit/";
	private final String regionCode="310104013000";
	private LocationClient locationClient = null;
	int tabIndex = 0;
	ProgressDialog progressDialog;

	String subjectLabel; // 申请对象
	String materialLabel;// 申请材料
	String flowLabel;// 办件流程
	String timeLimitLabel;// 办结时限
	ArrayList<String> organList; // 办理机构
	/**
	 * Boxed, and left null when onCreate found no location even after startLocation.
	 */
	Double longitude;
	Double latitude;
	private static int instanceCount = 0;
	/**
	 * handler and the four runnables are each built around this activity before onCreate runs.
	 */
	Handler handler = new ExpandableHandler(this);
	private Runnable loadTask = new ExpandableMessageLoader(this);
	Runnable loadObjectTask = new ArchiveListLoader(this);
	Runnable loadFlowTask = new FlowMessageLoader(this);
	Runnable loadArchiveTask = new TimeLimitLoader(this);

	/**
	 * Each call starts a new thread, so calling twice runs loadObjectTask twice at the same time.
	 * loadObjectTask is the ArchiveListLoader instance.
	 */
	static void startLoadObjectTask(Sb_expandable activity) {
		new Thread(activity.loadObjectTask).start();
	}

	static void startLoadFlowTask(Sb_expandable activity) {
		new Thread(activity.loadFlowTask).start();
	}

	/**
	 * Runs loadArchiveTask, which is the TimeLimitLoader instance.
	 */
	static void startLoadArchiveTask(Sb_expandable activity) {
		new Thread(activity.loadArchiveTask).start();
	}

	// flag为2时只显示前四项且隐藏按钮
	static void setupAdapter(Sb_expandable activity) {
		// Removes the default expand arrow from every group.
		activity.expandableList.setGroupIndicator(null);
		// flag 0 or 1 gets all five titles and visible buttons, and flag 2 gets four titles with
		// both buttons gone. Any other value, such as 3, sets no adapter and leaves the buttons as
		// they were.
		if (activity.flag != 0 && activity.flag != 1) {
			if (activity.flag == 2) {
				activity.expandableList.setAdapter(new AffairsExpandableAdapter(activity,
						activity.affairsType, activity.subjectLabel, activity.materialLabel,
						activity.flowLabel, activity.timeLimitLabel, activity.shortTabNames));
				activity.collectButton.setVisibility(View.GONE);
				activity.appointButton.setVisibility(View.GONE);
			}
		} else {
			activity.expandableList.setAdapter(new AffairsExpandableAdapter(activity,
					activity.affairsType, activity.subjectLabel, activity.materialLabel,
					activity.flowLabel, activity.timeLimitLabel, activity.fullTabNames));
			activity.collectButton.setVisibility(View.VISIBLE);
			activity.appointButton.setVisibility(View.VISIBLE);
		}
	}

	static void setupListeners(Sb_expandable activity) {
		// Opens the first group, so setupAdapter should already have set an adapter with at least
		// one group.
		activity.expandableList.expandGroup(0);
		activity.expandableList.setOnGroupClickListener(new GroupClickListener(activity));
		// Only the collect button is wired here; appointButton gets its listener in onCreate.
		activity.collectButton.setOnClickListener(new CollectionClickListener(activity));
	}

	static void showCollectSuccessDialog(Sb_expandable activity) {
		new AlertDialog.Builder(activity.context).setTitle("提醒").setMessage("收藏成功!")
				.setPositiveButton("确定", new NoOpDialogClickListener(activity)).create().show();
	}

	//重写
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomApplication application=CustomApplication.getInstance();
		locationData = application.locationData;
		// If no location is cached, startLocation is called and the field is read again; if it is
		// still null the coordinates stay unset.
		if(locationData==null){
			application.startLocation();
			locationData = application.locationData;
		}
		if(locationData!=null){
			latitude=locationData.latitude;
			longitude=locationData.longitude;
		}
		setContentView(R.layout.sb_expandable);
		this.context = this;
		// Defaults to 0 when the extra is missing, and setupAdapter treats 0 the same as 1.
		this.flag = getIntent().getIntExtra("flag", 0);
		this.affairsName = getIntent().getStringExtra("affairsname");
		this.affairsType = getIntent().getStringExtra("affairstype");
		this.serviceType=getIntent().getStringExtra("servicetype");
		subtitleView = (TextView) findViewById(R.id.subtitle);
		subtitleView.setText("事项名称:" + this.affairsName);

		expandableList = (ExpandableListView) findViewById(R.id.exp_listview);
		// 获取控件
		appointButton = (Button) findViewById(R.id.btnappoint);
		collectButton = (Button) findViewById(R.id.btncollect);
		backButton = (ImageView) findViewById(R.id.back);

		// When the screen is opened from the collection, the collect button is greyed out and
		// disabled.
		if (getIntent().getBooleanExtra("fromCollection", false)) {
			collectButton.setBackgroundResource(R.drawable.sb_btn_bg_gainsboro);
			collectButton.setEnabled(false);
		}
		//加载框显示
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage("加载中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new Thread(loadTask).start();
        //预约按钮关联跳转页
		appointButton.setOnClickListener(new ComingSoonClickListener(this));
		//退出按钮
		backButton.setOnClickListener(new FinishClickListener(this));
		// For any flag other than 1, both buttons start INVISIBLE. If setupAdapter runs
		// afterwards, it makes them VISIBLE for flag 0 and GONE for flag 2.
		if(flag == 1){
			collectButton.setText("确定");
			appointButton.setText("取消");
		}else{
			collectButton.setVisibility(View.INVISIBLE);
			appointButton.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * 释放窗口时使用
	 */
	@Override
	public void onPause() {
		super.onPause();

	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			 super.onActivityResult(requestCode, resultCode, data);
	   		   // Requests 1001 and 1002 are handled the same way, and any other result leaves the
	   		   // screen open.
	   		   if(resultCode==RESULT_OK && requestCode==1001){
	   			   setResult(RESULT_OK);
		   		   finish();
		   		}else if(resultCode==RESULT_OK && requestCode==1002){
		   			setResult(RESULT_OK);
		   			finish();
		   		}
	}
}
