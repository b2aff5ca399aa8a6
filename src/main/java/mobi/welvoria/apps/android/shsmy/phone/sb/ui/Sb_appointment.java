/*
 * Lists the user's appointment orders with a status filter. onCreate reads fromMain, fills
 * timeSlotMap, binds the list, hint and filter views, shows a progress dialog and starts loadTask
 * on a new thread. handler, loadTask and statusClickListener are each built around this activity.
 * showList then either shows the no-appointment hint or builds an AppointmentListAdapter from the
 * fourteen order lists and statusIndex. Five views are held in static fields, so every instance
 * shares them and they point at the views of the most recently created one.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeMap;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppointmentListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 预约/办理查询主界面
 */
public class Sb_appointment extends BaseActivity {

	Context context;

	// 初始化控件
	private ImageView backButton;
	/**
	 * Static so the static showList can reach it, and each onCreate overwrites it with its own
	 * view.
	 */
	public static TextView noAppointHint;
	ProgressDialog progressDialog;

	RelativeLayout line1Layout;
	RelativeLayout line2Layout;
	RelativeLayout line3Layout;
	private LinearLayout statusLayout;
	private RelativeLayout outOfDateLayout;
	private RelativeLayout toBeHandledLayout;
	private RelativeLayout haveHandledLayout;

	// 信息变量所需的arraylist
	ArrayList<String> orderIdList;
	/**
	 * showList passes this list and the other thirteen lists to the adapter but checks only the
	 * size of orderIdList, so every list must be non-null by the time it runs.
	 */
	ArrayList<String> idNumberList;
	ArrayList<String> nameList;
	ArrayList<String> institutionList;
	ArrayList<String> telephoneList;
	ArrayList<String> addressList;
	ArrayList<String> matterList;
	ArrayList<String> timeList;
	ArrayList<String> statusList;
	ArrayList<String> dateList;
	ArrayList<String> remarkList;
	ArrayList<String> slotList;
	ArrayList<String> extraList;
	ArrayList<String> stateList;
	/**
	 * A TreeMap orders its keys as strings. The zero-padded hour and minute in each code make that
	 * order match the time of day, so TIME_07_30_TO_08_00 sorts before TIME_17_00_TO_17_30.
	 */
	private TreeMap<String, String> timeSlotMap;
	private final String listUrlPath="rest/ebs/affairsorder/list/";
	// 布局

	public static RelativeLayout listContainer;
	ListView listView;
	boolean fromMain;

	public static TextView warnName;
	public static TextView warnContent;
	public static ImageView bellIcon;
	/**
	 * Starts at 2, the position of ORDER_CREATED in statusNames, and is handed to the adapter in
	 * showList.
	 */
	int statusIndex = 2;

	// 状态筛选 ("已取消","已过期","待办理","已办理")
	final String[] statusNames =  new String[]{
			"ORDER_CANCELED", "ORDER_MISSED", "ORDER_CREATED", "ORDER_HANDLED"};

	Handler handler = new AppointmentHandler(this);
	Runnable loadTask = new AppointmentListLoader(this);
	// 状态筛选按钮
	private View.OnClickListener statusClickListener = new StatusFilterClickListener(this);

	// 有数据时显示列表，否则显示无预约提示
	static void showList(Sb_appointment appointment) {
		// An empty list hides the list container, the bell, the warning name and the warning text,
		// leaving only the hint. A null orderIdList throws here.
		if (appointment.orderIdList.size() == 0) {
			noAppointHint.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
			warnContent.setVisibility(View.GONE);
			warnName.setVisibility(View.GONE);
			bellIcon.setVisibility(View.GONE);
		} else {
			noAppointHint.setVisibility(View.GONE);
			listContainer.setVisibility(View.VISIBLE);
			// A new adapter is built on every call rather than the old one being updated, so each
			// call replaces the whole list.
			AppointmentListAdapter adapter = new AppointmentListAdapter(appointment.context,
					appointment.orderIdList, appointment.idNumberList, appointment.nameList,
					appointment.institutionList, appointment.telephoneList, appointment.addressList,
					appointment.matterList, appointment.timeList, appointment.statusList,
					appointment.dateList, appointment.remarkList, appointment.slotList,
					appointment.extraList, appointment.stateList, appointment.statusIndex);
			appointment.listView.setAdapter(adapter);
			warnContent.setVisibility(View.VISIBLE);
			warnName.setVisibility(View.VISIBLE);
			bellIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_appointment);
		context = this;

		// Defaults to false when the caller sent no extra, as Sb_main's menu button does.
		fromMain = getIntent().getBooleanExtra("fromMain", false);

		// Built fresh in each onCreate. The seven slot codes cover a morning block from 07:00 to
		// 08:30 and an evening block from 17:00 to 19:00.
		timeSlotMap = new TreeMap<>();
		timeSlotMap.put("TIME_07_00_TO_07_30", "07:00-07:30");
		timeSlotMap.put("TIME_07_30_TO_08_00", "07:30-08:00");
		timeSlotMap.put("TIME_08_00_TO_08_30", "08:00-08:30");
		timeSlotMap.put("TIME_17_00_TO_17_30", "17:00-17:30");
		timeSlotMap.put("TIME_17_30_TO_18_00", "17:30-18:00");
		timeSlotMap.put("TIME_18_00_TO_18_30", "18:00-18:30");
		timeSlotMap.put("TIME_18_30_TO_19_00", "18:30-19:00");

		// 关联控件
		listView = (ListView) findViewById(R.id.listview);
		bellIcon = (ImageView) findViewById(R.id.bell);
		warnContent = (TextView) findViewById(R.id.tv_warn_content);
		warnName = (TextView) findViewById(R.id.tv_warn_name);
		listContainer = (RelativeLayout) findViewById(R.id.rl_list);
		noAppointHint = (TextView) findViewById(R.id.noappoint_hint);
		backButton = (ImageView) findViewById(R.id.back);

		// 状态筛选
		statusLayout = (LinearLayout) findViewById(R.id.ll_status);
		outOfDateLayout = (RelativeLayout) findViewById(R.id.rl_outofdate);
		toBeHandledLayout = (RelativeLayout) findViewById(R.id.rl_tobehandled);
		haveHandledLayout = (RelativeLayout) findViewById(R.id.rl_havehandled);
		line1Layout = (RelativeLayout) findViewById(R.id.rl_line1);
		line2Layout = (RelativeLayout) findViewById(R.id.rl_line2);
		line3Layout = (RelativeLayout) findViewById(R.id.rl_line3);

		// 获取信息并进行读取
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// Every view, including the static ones showList uses, is bound before the worker thread
		// starts.
		new Thread(loadTask).start();

		// 退出界面
		backButton.setOnClickListener(new AppointmentCloseClickListener(this));

		// 状态筛选
		outOfDateLayout.setOnClickListener(statusClickListener);
		// The same listener object serves all three filter rows, so it has to tell them apart by
		// the clicked view.
		toBeHandledLayout.setOnClickListener(statusClickListener);
		haveHandledLayout.setOnClickListener(statusClickListener);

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
