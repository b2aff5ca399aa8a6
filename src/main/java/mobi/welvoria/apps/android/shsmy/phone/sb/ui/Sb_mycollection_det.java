/*
 * Shows a booking form for an appointment. onCreate reads the caller's extras (service type,
 * organ, region and preset time data), and setupViews fills or locks the area and street spinners
 * and fills in the phone number. When a date comes back, onActivityResult builds a sorted map of
 * time slots that populateTimeSpinner turns into spinner labels. onClick checks identity level,
 * login, date, time and phone, in that order, before it shows a progress dialog and starts
 * appointRunnable on a new thread. The helper listeners, runnables and Handler all receive this
 * activity, and selectedTime, which onClick requires, is not assigned by this class's own methods.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.OrderTimeInfo;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.OrderTimeResultInfo;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_mycollection_det extends BaseActivity implements View.OnClickListener {
	
	private TextView titleView;
	private TextView affairNameView;
	private ImageView backView;
	private Spinner areaSpinner;
	Spinner addressSpinner;
	private Spinner timeSpinner;
	private Button appointButton;
	private RelativeLayout dateLayout;
	private RelativeLayout telLayout;
	private RelativeLayout affairLayout;
	EditText dateText;
	EditText telEdit;
	EditText affairContentEdit;
	private String proxyService;
	private TextView affairText;
	private List<OrderTimeInfo> orderTimes;
	private String[]preOrderTimes;
	/**
	 * Parallel to districtNames: the code at index i belongs to the name at index i, with 19
	 * entries in each array, and setupViews relies on this index pairing.
	 */
	static final String[] districtCodes = { "310101", "310103", "310104",
			"310105", "310106", "310107", "310108", "310109", "310110", "310112",
			"310113", "310114", "310115", "310116", "310117", "310118", "310119",
			"310120", "310230" };
	static final String[] districtNames = new String[] { "黄浦区", "卢湾区", "徐汇区",
			"长宁区", "静安区", "普陀区", "闸北区", "虹口区", "杨浦区", "闵行区", "宝山区",
			"嘉定区", "浦东新区", "金山区", "松江区", "青浦区", "南汇区", "奉贤区", "崇明县" };
	private ArrayAdapter<String> areaAdapter;
	ArrayAdapter<String> addressAdapter;
	ArrayList<String> addressItems;
	ArrayList<String> reserveItems;
	String areaName;
	private String countyName;
	private ArrayAdapter<String> timeAdapter;
	ArrayList<String> cachedItems;
	/**
	 * Boxed, but it is filled from getBooleanExtra with a default of false, so it holds false
	 * rather than null when the "chosen" extra is absent.
	 */
	private Boolean isChosen;
	
	private boolean fromMain;   //是否是从服务列表进入该服务项
	String serviceType;  //服务种类
	private String affairsName;
	
	/**
	 * Maps a slot key to its display label; because it is a TreeMap, iterating the keys gives the
	 * labels in key order, and populateTimeSpinner relies on that order.
	 */
	TreeMap<String, String> timeSlots; //可选时间段
	private List<String> timeLabels;
	ProgressDialog loadingDialog;
	String orderDate;
	String lastRegion;
	
	private RelativeLayout rl3Layout;
	private TreeMap<String, String> orderTimeMap;
	
	private List<OrderTimeResultInfo> preOrderResults;
	
	private final String applyUrl = "rest/ebs/affairsorder/apply/";
	/**
	 * Both flags are recomputed on every date pick in onActivityResult and read by buildTimeSlots
	 * to shorten the slot list.
	 */
	private boolean isToday = false;
	private boolean isRestricted = false;
	
	private String organRegion;  //所属街道区 
	private final String organListUrl = "rest/ebs/organmgmt/organlist/";//所属街道办查询
	
	private String affairsCategoryId;
	String organCode;
	String organCodeExtra;
	
	//选择事项返回码
	private final int affairRequestCode = 1010;
	private final int exitRequestCode = 1020;
	String serviceName;
	private UserInfo userInfo;
	String selectedTime;
	Context context;
	
	// Lifecycle
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById calls below, or they return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_mycollection_det);
		context = this;
		preOrderResults = new ArrayList<OrderTimeResultInfo>();
		// Bind views
		backView = (ImageView) findViewById(R.id.back);
		appointButton = (Button) findViewById(R.id.btnappoint);
		titleView = (TextView) findViewById(R.id.title);
		areaSpinner = (Spinner) findViewById(R.id.sp_area);
		addressSpinner = (Spinner) findViewById(R.id.sp_address);
		dateText = (EditText) findViewById(R.id.ed_date);
		timeSpinner = (Spinner) findViewById(R.id.sp_time);
		rl3Layout = (RelativeLayout) findViewById(R.id.rl_3);
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date_det);
		telLayout = (RelativeLayout) findViewById(R.id.rl_tel_det);
		affairLayout = (RelativeLayout) findViewById(R.id.rl_affair_det);
		telEdit = (EditText) findViewById(R.id.ed_tel);
		affairText = (TextView) findViewById(R.id.tv_affair);
		affairNameView = (TextView) findViewById(R.id.tv_affair_name);
		affairContentEdit = (EditText) findViewById(R.id.et_affair_content);

		// 服务列表界面传入
		Intent intent = getIntent();
		
		//获取订单Id
		orderId = intent.getStringExtra("orderId");
		
		// fromMain stays false unless the "from" extra is exactly "main"; setupViews and onClick
		// use it to grey out the form and block booking.
		if (intent.getStringExtra("from") != null) {
			fromMain = intent.getStringExtra("from").equals("main");
		}
		
		//获取事项type
		affairsType = intent.getStringExtra("affairstype");
		//获取事项名称
		affairsName = intent.getStringExtra("affairsname");
		
		//获取服务类型
		serviceType = intent.getStringExtra("servicetype");
		
		
		serviceName=intent.getStringExtra("name");
		
		//获取团区
		organRegion = getIntent().getStringExtra("organregion");
		
		// isChosen means the organ is already fixed by the caller, so setupViews shows it
		// read-only instead of offering the district list.
		isChosen=intent.getBooleanExtra("chosen",false);
		countyName=intent.getStringExtra("county");
		organName=intent.getStringExtra("organname");
		
		// OTHER_SERVICE keeps the organ code and the preset slot strings that buildAddressMap
		// later uses. AFFAIR_SERVICE with a non-empty proxyService keeps only that value. With an
		// empty one, it also takes the orderTime list, or an empty list if that extra is absent,
		// for buildOrderTimeMap.
		if (serviceType.equals("OTHER_SERVICE")&&serviceType!= null) {
			organCodeExtra=intent.getStringExtra("organcode");
			preOrderTimes=intent.getStringArrayExtra("preordertime");
		}else if(serviceType.equals("AFFAIR_SERVICE")&& !intent.getStringExtra("proxyService").equals("")&& intent.getStringExtra("proxyService")!= null){
			proxyService=intent.getStringExtra("proxyService");
		}else if(serviceType.equals("AFFAIR_SERVICE")&& intent.getStringExtra("proxyService").equals("")){
			if (intent.getSerializableExtra("orderTime")!= null) {
				orderTimes=(List<OrderTimeInfo>) intent.getSerializableExtra("orderTime");
			}else {
				orderTimes=new ArrayList<OrderTimeInfo>();
			}
			proxyService=intent.getStringExtra("proxyService");
		}
		if (intent.getStringExtra("affairsCategoryId")!= null) {
			affairsCategoryId=intent.getStringExtra("affairsCategoryId");
		}
		// Starts with an empty label list; onActivityResult replaces it with a new list before
		// each rebuild of the time spinner.
		timeLabels = new ArrayList<String>();
		
		// setupViews reads serviceType, isChosen, organRegion, countyName and fromMain, so every
		// extra must already be read at this point.
		setupViews();

		// 单击响应1.返回
		backView.setOnClickListener(this);
		// 单击响应2.预约
		appointButton.setOnClickListener(this);

		// 选择日期
		dateLayout.setOnClickListener(new CalendarClickListener(this));
		
		//选择办事事项
		affairLayout.setOnClickListener(this);
		
	}


	//当天或受限时只提供傍晚时段
	private TreeMap<String, String> buildTimeSlots() {
		// Returns the fixed slot table. If the picked date is today, or if
		// AppUtils.isAfterCutoff() is true for a date that AppUtils.isTomorrow matched, it keeps
		// only the four evening slots; otherwise it returns seven slots, three morning and four
		// evening. Keys are zero-padded times, so the TreeMap's string order is also time order,
		// e.g. TIME_07_00… sorts before TIME_17_00….
		TreeMap<String, String> tmp1;
		tmp1 = new TreeMap<String, String>();
		if (isToday || (AppUtils.isAfterCutoff() && isRestricted)) {
			tmp1.put("TIME_17_00_TO_17_30", "17:00-17:30");
			tmp1.put("TIME_17_30_TO_18_00", "17:30-18:00");
			tmp1.put("TIME_18_00_TO_18_30", "18:00-18:30");
			tmp1.put("TIME_18_30_TO_19_00", "18:30-19:00");
		} else {
			tmp1.put("TIME_07_00_TO_07_30", "07:00-07:30");
			tmp1.put("TIME_07_30_TO_08_00", "07:30-08:00");
			tmp1.put("TIME_08_00_TO_08_30", "08:00-08:30");
			tmp1.put("TIME_17_00_TO_17_30", "17:00-17:30");
			tmp1.put("TIME_17_30_TO_18_00", "17:30-18:00");
			tmp1.put("TIME_18_00_TO_18_30", "18:00-18:30");
			tmp1.put("TIME_18_30_TO_19_00", "18:30-19:00");
		}
		return tmp1;
	}
	
	/**
	 * Turns the orderTimes list into an enumId→enumName map sorted by enumId, not by list
	 * position. A repeated enumId keeps the last name, and an empty list gives an empty map, which
	 * leaves the time spinner with no entries.
	 */
	private TreeMap<String, String> buildOrderTimeMap(){
		TreeMap<String, String> tmp1 = new TreeMap<String, String>();
		if (orderTimes.size()>0) {
			for (int i = 0; i < orderTimes.size(); i++) {
				tmp1.put(orderTimes.get(i).getEnumId(), orderTimes.get(i).getEnumName());
			}
			return tmp1;
		}else{
			return tmp1;
		}
	}
	
	/**
	 * Uses each preset string as both key and label, so duplicates collapse into one entry and the
	 * options are sorted by string value.
	 */
	private TreeMap<String, String> buildAddressMap(){
		TreeMap<String, String> tmp = new TreeMap<String, String>();
		for (int i = 0; i < preOrderTimes.length; i++) {
			tmp.put(preOrderTimes[i], preOrderTimes[i]);	
		}
		return tmp;
		
	}

	

	/**
	 * Sets the initial state of the form before any date or time is chosen; the time spinner stays
	 * disabled until a date comes back.
	 */
	private void setupViews() {

		// 初始化各个view
		if (isChosen) {
			organCode=getIntent().getStringExtra("organcode");
			// Finds the district name for organRegion by its index in districtCodes; if no code
			// matches, areaName keeps its previous value, null on first use, and the spinner shows
			// that single entry.
			for (int i = 0; i < districtCodes.length; i++) {
				if (organRegion.equals(districtCodes[i])) {
					areaName = districtNames[i];
					break;
				}
			}
			Log.i("orgname", areaName+"*");
			areaAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, new String[] { areaName });
			areaSpinner.setAdapter(areaAdapter);
			areaSpinner.setEnabled(false);
			areaSpinner.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
			// With the organ fixed, both spinners hold exactly one entry and are disabled, so the
			// user cannot change them.
			addressAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, new String[] { organName });
			addressSpinner.setAdapter(addressAdapter);
			addressSpinner.setEnabled(false);
			addressSpinner.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
		}else {
			areaAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, districtNames);
			areaAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			areaSpinner.setAdapter(areaAdapter);
			// Without a fixed organ, choosing a district is handled by AffairTypeSelectListener,
			// which is constructed with this activity.
			areaSpinner.setOnItemSelectedListener(new AffairTypeSelectListener(this));
			
		}
		timeSpinner.setEnabled(false);
		timeSpinner.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
		
		//查询用户电话号码
		userInfo=UserSession.getInstance().loadUserInfo();
		// The phone field stays editable in every case; it is filled in only when the stored
		// mobile number is non-null and non-empty.
		String mobile = userInfo.getMobile();
		if(mobile!=null){
			if (mobile.equals("")) {
				telEdit.setEnabled(true);
			}else {
				telEdit.setText(mobile);
				telEdit.setEnabled(true);
			}
		}else {
			telEdit.setEnabled(true);
		}
		
		if (fromMain) {
			titleView.setText(getIntent().getStringExtra("name"));
		}
		// 是否可用
		if (!fromMain) {// 模块未启用
			// These backgrounds only look disabled; the real block on booking is the fromMain
			// check in onClick.
			telLayout.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
			affairLayout.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
			dateLayout.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
		}
		if (!fromMain) {//未启用
			appointButton
					.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
		} else {
			appointButton
					.setBackgroundResource(R.drawable.sb_btn_bg_selector_orange);
		}
		
		//若服务为其他类型时 
		if (serviceType.equals("OTHER_SERVICE")) {
			//预约内容
			affairNameView.setText("预约内容:");
			//办事事项隐藏
			affairLayout.setVisibility(View.GONE);
			affairText.setVisibility(View.GONE);
			//自定义预约事项开启
			affairContentEdit.setVisibility(View.VISIBLE);
			affairContentEdit.setHint(serviceName+"服务");
			//显示所属区县
			areaAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new String[]{countyName});
			areaSpinner.setAdapter(areaAdapter);
			areaSpinner.setEnabled(false);
			areaSpinner.setBackgroundResource(R.drawable.sb_gainsboro_gray_stroke_radius);
			
		}

	}
	
	/**
	 * Appends one label per slot, in key order, to timeLabels, so callers must replace timeLabels
	 * first or the labels from an earlier date pick would stay at the front of the list.
	 */
	private void populateTimeSpinner() {
		for (String key : timeSlots.keySet()) {
			timeLabels.add(timeSlots.get(key));
			System.out.println("tmp.get(key) is :" + timeSlots.get(key));
		}
		timeAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, timeLabels);
		timeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The spinner is enabled and gets its normal background only here, after a date has
		// produced a slot map.
		timeSpinner.setEnabled(true);
		timeSpinner.setBackgroundResource(R.drawable.sb_gray_stroke_radius);
		timeSpinner.setAdapter(timeAdapter);
		timeSpinner
				.setOnItemSelectedListener(new TimeSlotSelectListener(this));
	}

	// 用地址列表填充街道下拉框
	void populateAddressSpinner() {
		// Shows the current addressItems list, which this class does not fill, and sends street
		// selections to OrganSelectListener.
		addressAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, addressItems);
		addressAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		addressSpinner.setAdapter(addressAdapter);
		addressSpinner.setOnItemSelectedListener(new OrganSelectListener(this));
	}

	// 监听方法
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request 1001 passes RESULT_OK up to this activity's own caller before closing it, so
		// success reaches the caller as well.
		if (resultCode == RESULT_OK && requestCode == 1001) {
			setResult(RESULT_OK);
			finish();
		}
		
		if (resultCode == RESULT_OK && requestCode == 100) {
			// Request 100 carries the picked date under "date", and the time options below are
			// rebuilt from it.
			String date = intent.getStringExtra("date");
			// Merges the slot maps of every preOrderResults entry whose date matches the picked
			// one; preOrderResults starts empty in onCreate, so nothing is merged unless some
			// other code adds entries.
			if (preOrderResults.size()>0 && preOrderResults != null) {
				orderTimeMap = new TreeMap<String, String>();
				for (int j = 0; j < preOrderResults.size(); j++) {
					if (preOrderResults.get(j).getPreOrderDate().equals(date)) {
						List<OrderTimeInfo> orderTimes=preOrderResults.get(j).getOrderTime();
						for (int i = 0; i < orderTimes.size(); i++) {
							orderTimeMap.put(orderTimes.get(i).getEnumId(), orderTimes.get(i).getEnumName());
						}
					}
				}
			}
			// Expects at least three dash-separated parts and rebuilds the text from the first
			// three, so any parts after the third are dropped.
			String[]tmp=date.split("-");
			dateText.setText(tmp[0]+"-"+tmp[1]+"-"+tmp[2]);
			String dateNow = new SimpleDateFormat("yyyy-MM-dd")
			.format(new Date(System.currentTimeMillis()));
			Log.i("date", dateNow+"");
			// isToday holds only when the picked date string exactly matches today's date in
			// yyyy-MM-dd form.
			if (dateNow.equals(date)) {
				isToday=true;
			}else {isToday=false;}
			if (AppUtils.isTomorrow(date)) {
				isRestricted=true;
			}else {isRestricted=false;}
			
			// The slot source depends on the organ and service type: two specific organ codes use
			// the fixed buildTimeSlots table, other AFFAIR_SERVICE organs use the orderTimes list
			// from the intent, and OTHER_SERVICE uses the preset strings.
			if (serviceType.equals("AFFAIR_SERVICE")
					&& organCode.equals("310104013000")) {
				timeSlots = buildTimeSlots();
				timeLabels = new ArrayList<String>();
				populateTimeSpinner();
			} else if (serviceType.equals("AFFAIR_SERVICE")
					&& organCode.equals("310106011000")) {
				timeSlots = buildTimeSlots();
				timeLabels = new ArrayList<String>();
				populateTimeSpinner();
			} else if(serviceType.equals("AFFAIR_SERVICE")){
				timeSlots=buildOrderTimeMap();
				timeLabels = new ArrayList<String>();
				populateTimeSpinner();
			}else if(serviceType.equals("OTHER_SERVICE")){
				timeSlots=buildAddressMap();
				timeLabels = new ArrayList<String>();
				populateTimeSpinner();
			}
		}
		//获取办事事项返回码
		if (resultCode == RESULT_OK && requestCode ==affairRequestCode) {
			// A matter picked in Sb_street_matter_list replaces both the type and the name; the
			// shown name is what the AFFAIR_SERVICE check in onClick tests as non-empty.
			affairsType = intent.getStringExtra("affairstype");
			affairsName = intent.getStringExtra("affairsname");
			affairText.setText(affairsName);
		}
		
		//办理预约界面
		if (resultCode == RESULT_OK && requestCode ==exitRequestCode) {
			// Request 1020 closes this screen without setting a result of its own.
			finish();
		}

	}

	/**
	 * Handles back, cancel, booking and matter picking by view id. Booking runs a fixed chain of
	 * checks, and only the first failed check shows an alert, so the order of the checks decides
	 * which message the user sees.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		} else if (v.getId() == R.id.btncancel) {
			this.finish();
		} else if (v.getId() == R.id.btnappoint) {
			if (!fromMain) {
				Toast.makeText(context, "该功能尚未开启，敬请期待!", Toast.LENGTH_LONG)
						.show();
			} else if (serviceType.equals("AFFAIR_SERVICE")) {
				if (affairText.getText().toString().equals("")) {
					AppUtils.showAlertDialog(context, "提示", "请选择办事事项", "确定");
				} else {
					//查询用户实名等级
					String activetype;
					// A missing activetype counts as "0". Values below 80 are refused, e.g. "50"
					// gives the identity alert and "80" goes on; a non-numeric value makes
					// Integer.valueOf throw NumberFormatException.
					if(UserSession.getInstance().loadUserInfo().getActivetype()==null){
						activetype="0";
					}else{
						activetype=UserSession.getInstance().loadUserInfo().getActivetype();
					}
					
					if (Integer.valueOf(activetype) <80) {
						AppUtils.showAlertDialog(context, "提示", "请先进行实名认证后再进行事项预约", "确定");
					} else if(AppUtils.getRealName().equals("市民云")){
						AppUtils.showAlertDialog(context, "提示", "请先登录后再进行事项预约", "确定");
					} else if (dateText.getText().toString().equals("")) {
						AppUtils.showAlertDialog(context, "提示", "请选择预约日期", "确定");
					} else if (selectedTime == null) {
						AppUtils.showAlertDialog(context, "提示", "请选择预约时间", "确定");
					} else if (telEdit.getText().toString().equals("")) {
						AppUtils.showAlertDialog(context, "提示", "请输入手机号", "确定");
					} else if(!AppUtils.isValidMobile(telEdit.getText().toString())){
						AppUtils.showAlertDialog(context, "提示", "请输入正确的手机号", "确定");
					} else {
						
						Log.i("TAG", "11111111");
						// The dialog is kept in a field, not a local variable, and outside touches
						// cannot dismiss it while appointRunnable runs on its own thread.
						appointProgress=new ProgressDialog(context);
						appointProgress.setMessage("正在预约...");
						appointProgress.setCanceledOnTouchOutside(false);
						appointProgress.show();
						new Thread(appointRunnable).start();
						
					}
				}
			}else if (serviceType.equals("OTHER_SERVICE")) {
				//查询用户实名等级
				String activetype;
				// Same checks as the AFFAIR_SERVICE path, except that this path skips the
				// chosen-matter check, because OTHER_SERVICE hides the matter row.
				if(UserSession.getInstance().loadUserInfo().getActivetype()==null){
					activetype="0";
				}else{
					activetype=UserSession.getInstance().loadUserInfo().getActivetype();
				}
				
				if (Integer.valueOf(activetype) <80) {
					 AppUtils.showAlertDialog(context, "提示", "请先进行实名认证后再进行事项预约", "确定");
				} else if(AppUtils.getRealName().equals("市民云")){
					AppUtils.showAlertDialog(context, "提示", "请先登录后再进行事项预约", "确定");
				} else if (dateText.getText().toString().equals("")) {
					AppUtils.showAlertDialog(context, "提示", "请选择预约日期", "确定");
				} else if (selectedTime == null) {
					AppUtils.showAlertDialog(context, "提示", "请选择预约时间", "确定");
				} else if (telEdit.getText().toString().equals("")) {
					AppUtils.showAlertDialog(context, "提示", "请输入手机号", "确定");
				} else if(!AppUtils.isValidMobile(telEdit.getText().toString())){
					AppUtils.showAlertDialog(context, "提示", "请输入正确的手机号", "确定");
				} else {
					
					Log.i("TAG", "11111111");
					appointProgress=new ProgressDialog(context);
					appointProgress.setMessage("正在预约...");
					appointProgress.setCanceledOnTouchOutside(false);
					appointProgress.show();
					new Thread(appointRunnable).start();
					
				}
				
			}
		} else if(v.getId()==R.id.rl_affair_det){
			// Passes the current title and organCode to the matter list; its answer comes back
			// through onActivityResult with affairRequestCode.
			Intent intent=new Intent(context,Sb_street_matter_list.class);
			intent.putExtra("name", titleView.getText().toString());
			intent.putExtra("organcode", organCode);
			startActivityForResult(intent, affairRequestCode);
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
	
	
	// 提交预约请求
	private String organName;
	String orderId;
	String affairsType;
	
	String timeSloName;
	
	ProgressDialog appointProgress;
	
	/**
	 * Field initializers like this one run when the activity is constructed, before onCreate, so
	 * these helpers receive the activity before its views are bound.
	 */
	Runnable loadRunnable = new MyCollectionDetailLoadRunnable(this);
	
	//处理主线程UI变化
	Handler uiHandler = new MyCollectionDetailHandler(this);
	
	Runnable queryRunnable = new MyCollectionDetailSubmitRunnable(this);
	
	//预约请求
	Runnable appointRunnable = new OrderSubmitTask(this);
	
	/**
	 * Constructed with this activity like the other helpers, so date callbacks can reach its
	 * fields.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
	
}
