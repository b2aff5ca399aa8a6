/*
 * Shows one utility bill's detail for an account and lets the user move between months, either by
 * tapping the previous/next month controls or by swiping sideways. onCreate binds the views, reads
 * the account, company, type, month and bill identifiers from the launching intent, and blanks
 * every detail field. It then calls loadBill, which starts a fetch thread and gives it a handler
 * bound to the main looper. Touches on the skip container and on the whole window go to one
 * GestureDetector, and onFling turns a wide enough horizontal swipe into a click on the matching
 * month control.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_SF_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

/**
 * 水电煤详情
 */
public class BillDetail_SFActivity extends BaseActivity implements OnGestureListener, OnTouchListener{
	TextView companyText;
	TextView preMonthButton;
	TextView nowMonthButton;
	TextView nextMonthButton;
	TextView addressText;
	TextView billNumText;
	TextView billDeadlineText;
	TextView billStatusText;
	TextView remarkText;
	TextView nextCopyText;
	TextView monthNumText;
	TextView numText;
	TextView inAccountText;
	TextView inNumText;
	TextView inPriceText;
	TextView outAccountText;
	TextView outNumText;
	TextView outPriceText;
	
	/**
	 * onFling ignores every swipe while this is null, so month switching by gesture only works
	 * once a detail object has been stored here.
	 */
	BillDetail_SF_Info detailInfo;
	/**
	 * These start empty, but onCreate overwrites most of them with intent extras, and
	 * getStringExtra yields null for any extra the caller did not supply.
	 */
	String account = "";
	String companyId = "";
	String type = "";
	String billId = "";
	String detailId = "";
	String month = "";
	String company = "";
	private TextView unsubscribeButton;
	private LinearLayout barcodeLayout;
	private TextView preMonthNumText;
	private LinearLayout skipContainer;
	TextView accountText;
	private GestureDetector gestureDetector;
	FrameLayout contentLayout;
	
	/**
	 * The handler is created before the thread so the thread is given somewhere on the main looper
	 * to post its result. Each call starts a new thread, so two quick calls run two fetches side
	 * by side.
	 */
	final void loadBill(String prevDetailId){
		BillDetailSfHandler handler = new BillDetailSfHandler(this,getMainLooper(),prevDetailId);
		BillDetailSfFetchThread billDetailThread = new BillDetailSfFetchThread(this, prevDetailId,handler);
		billDetailThread.start();
	}
	
	/**
	 * Maps a code to its display name, falling back to the first name when no code matches.
	 */
	static String getStatusName(String code){
		// Relies on codes and labels being parallel arrays of equal length; code must
		// not be null or this throws.
		for(int i=0;i<BillCodeTable.codes.length;i++){
			// The match ignores letter case, so "ab" and "AB" select the same label.
			if(code.equalsIgnoreCase(BillCodeTable.codes[i])){
				return BillCodeTable.labels[i];
			}
		}
		return BillCodeTable.labels[0];
	}
	
	/**
	 * The handler is built on the main looper before the query thread starts, and the two values
	 * are handed to the thread unchanged and in the same order.
	 */
	static void startRequest(BillDetail_SFActivity activity, String firstValue, String secondValue){
		UnsubscribeResultHandler handler = new UnsubscribeResultHandler(activity, activity.getMainLooper());
		new BillSfQueryThread(activity, firstValue, secondValue, handler).start();
	}
			
	
	/**
	 * These listeners are created during field initialisation, before onCreate runs, and each
	 * holds a reference to this activity.
	 */
	private OnClickListener unsubscribeClickListener = new UnsubscribeClickListener(this);
	private OnClickListener barcodeClickListener = new BarCodeClickListener(this);
	OnClickListener preMonthClickListener = new PrevMonthClickListener(this);
	OnClickListener nextMonthClickListener = new NextMonthClickListener(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billdetail_sf);
		
		ImageView back = (ImageView) findViewById(R.id.btn_view_back);
		back.setOnClickListener(new FinishClickListener(this));
		
		// This activity is its own gesture listener, and among the callbacks below only onFling
		// acts on a gesture.
		gestureDetector= new GestureDetector(this, this);
		contentLayout = (FrameLayout) findViewById(R.id.ll_content);
		skipContainer = (LinearLayout) findViewById(R.id.frameLayoutSkipContainer);
		// Touches on the skip container reach the detector through onTouch below.
		skipContainer.setOnTouchListener(this);
		
		unsubscribeButton = (TextView) findViewById(R.id.btnunsubscribe);
		companyText = (TextView) findViewById(R.id.txtv_company);
		preMonthButton = (TextView) findViewById(R.id.btnpremonth);
		nowMonthButton = (TextView) findViewById(R.id.btnnowmonth);
		nextMonthButton = (TextView) findViewById(R.id.btnnextmonth);
		accountText = (TextView) findViewById(R.id.txtv_account);
		addressText = (TextView) findViewById(R.id.txtv_address);
		billNumText = (TextView) findViewById(R.id.txtv_billnum);
		billDeadlineText = (TextView) findViewById(R.id.txtv_billdeadline);
		billStatusText = (TextView) findViewById(R.id.txtv_billstatus);
		remarkText = (TextView) findViewById(R.id.txtv_remark);
		nextCopyText = (TextView) findViewById(R.id.txtv_nextCopy);
		barcodeLayout = (LinearLayout) findViewById(R.id.ll_barcode);
		barcodeLayout.setOnClickListener(barcodeClickListener);
		monthNumText = (TextView) findViewById(R.id.txtv_monthnum);
		preMonthNumText = (TextView) findViewById(R.id.txtv_premonthnum);
		numText = (TextView) findViewById(R.id.txtv_num);
		inAccountText = (TextView) findViewById(R.id.txtv_inaccount);
		inNumText = (TextView) findViewById(R.id.txtv_innum);
		inPriceText = (TextView) findViewById(R.id.txtv_inprice);
		outAccountText = (TextView) findViewById(R.id.txtv_outaccount);
		outNumText = (TextView) findViewById(R.id.txtv_outnum);
		outPriceText = (TextView) findViewById(R.id.txtv_outprice);
		
	
		unsubscribeButton.setOnClickListener(unsubscribeClickListener);
		
		account = getIntent().getStringExtra("account");
		companyId = getIntent().getStringExtra("companyId");
		type = getIntent().getStringExtra("type");
		month = getIntent().getStringExtra("month");
		billId = getIntent().getStringExtra("billId");
		detailId = getIntent().getStringExtra("detailId");
		
		// The company name is looked up by type and company id. If no unit is found, company stays
		// empty and companyText keeps the text from the layout.
		UnitInfo unit = BillingService.getInstance().getUnitById(type,companyId);
		if(unit!=null){
			company = unit.getCompany();
			companyText.setText(company);
		}
		
		// Every detail field is cleared so no layout placeholder text shows while the fetch is
		// still running.
		this.preMonthButton.setText("");
		this.nowMonthButton.setText("");
		this.nextMonthButton.setText("");
		// The account is shown only through StringUtils.maskString, never as the raw value.
		accountText.setText(StringUtils.maskString(account, 3, 3));
		addressText.setText("");
		billNumText.setText("");
		billDeadlineText.setText("");
		billStatusText.setText("");
		remarkText.setText("");
		nextCopyText.setText("");
		monthNumText.setText("");
		preMonthNumText.setText("");
		numText.setText("");
		inAccountText.setText("");
		inNumText.setText("");
		inPriceText.setText("");
		outAccountText.setText("");
		outNumText.setText("");
		outPriceText.setText("");
		
		
		// The first load is requested with an empty detail id, and the intent's detailId stays in
		// the field.
		String prevDetailId = this.detailId;
		prevDetailId="";
		loadBill(prevDetailId);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Normal dispatch runs first so child views and click listeners still receive the event.
		// The detector then sees every event in the window, and its result is the value returned.
		super.dispatchTouchEvent(event);
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX,
			float velocityY) {
		// Example: a swipe from (100,200) to (20,230) gives dx=-80 and dy=30. Since |dx| is
		// greater than |dy| and at least 60, and dx is negative, the next-month control is
		// clicked.
		if(this.detailInfo==null) return false;
		
		try{
			float ex = end.getX();
			float sy = start.getY();
			float ey = end.getY();
			float sx = start.getX();
			float dx = ex - sx;
			float dy = ey - sy;
			// Gestures that are mostly vertical, or exactly diagonal, are not treated as month
			// changes.
			if(Math.abs(dx)<=Math.abs(dy)){
				return false;
			}
			
			// MotionEvent coordinates are in pixels, so a horizontal move shorter than 60 pixels
			// is ignored.
			if(Math.abs(dx)<60){
				return false;
			}
			
			if(dx>0){
				// performClick runs whatever click listener the control has, so a swipe behaves
				// exactly like a tap. A rightward swipe (positive dx) goes to the previous month.
				this.preMonthButton.performClick();
				
			}else if(dx<0){
				this.nextMonthButton.performClick();
			}
			
			return  true;
			
		}catch(Exception ex){
		}
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning the detector's result lets the container keep receiving the rest of the touch
		// sequence once the detector has claimed it.
		return gestureDetector.onTouchEvent(event);
	}

	
}
