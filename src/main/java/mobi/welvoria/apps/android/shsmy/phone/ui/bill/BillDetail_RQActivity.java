/*
 * Shows the detail of one bill for an account and a unit, with a single set of reading and price
 * fields. onCreate binds the views, takes the account, unit, month and bill identifiers from the
 * intent, and fills in the unit name and the masked account while clearing the rest. It then calls
 * loadDetail, which pairs a BillDetailRqFetchThread with a BillDetailRqHandler on the main looper.
 * Horizontal flings anywhere in the window or on the skip container click the previous- or
 * next-month button, but only after detail is set. unsubscribeBill runs the unsubscribe request
 * the same way.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_RQ_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class BillDetail_RQActivity extends BaseActivity implements GestureDetector.OnGestureListener,View.OnTouchListener {
	
	TextView companyView = null;
	
	TextView preMonthButton = null;
	TextView nowMonthButton = null;
	TextView nextMonthButton = null;	
	TextView accountView = null;
	TextView addressView = null;
	TextView billNumView = null;
	TextView billDeadlineView = null;
	TextView billStatusView = null;
	TextView remarkView = null; 
	TextView nextCopyView = null;
	TextView monthNumView = null;
	TextView preMonthNumView = null;	
	TextView numView = null;
	TextView priceView = null;
	
	private LinearLayout barcodeLayout = null;
	
	String account="";
	String companyId = "";
	String type = "";
	String billId = "";
	String detailId = "";
	String month = "";
	String companyName = "";
	private GestureDetector gestureDetector;
	FrameLayout contentLayout;
	
	private LinearLayout skipContainer;
	private TextView unsubscribeButton;	

	/**
	 * Not set in onCreate; while it is null, onFling returns false at once.
	 */
	BillDetail_RQ_Info detail;

	/**
	 * Maps a code to its label; unknown codes get the first label.
	 */
	static String labelForCode(String code)
	{
		// Compares ignoring case against each entry of BillCodeTable.codes and returns the label
		// at the same index, so a null code throws and labels must be at least as long as codes.
		for (int i = 0; i < BillCodeTable.codes.length; i++)
		{
			if (code.equalsIgnoreCase(BillCodeTable.codes[i]))
			{
				return BillCodeTable.labels[i];
			}
		}
		return BillCodeTable.labels[0];
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billdetail_rq);
	
		((ImageView)findViewById(R.id.btn_view_back)).setOnClickListener(new BillDetailRQBackListener(this));
		
		// The activity serves as the gesture listener itself; only onFling does any work.
		gestureDetector = new GestureDetector(this, this);   
	       
	       contentLayout = (FrameLayout)findViewById(R.id.ll_content);   
	       skipContainer = (LinearLayout)findViewById(R.id.frameLayoutSkipContainer);
	       skipContainer.setOnTouchListener(this);
		
		unsubscribeButton = (TextView)this.findViewById(R.id.btnunsubscribe);
		
		companyView = (TextView)this.findViewById(R.id.txtv_company);
		preMonthButton = (TextView)this.findViewById(R.id.btnpremonth);
		nowMonthButton = (TextView)this.findViewById(R.id.btnnowmonth);
		nextMonthButton = (TextView)this.findViewById(R.id.btnnextmonth);
		accountView = (TextView)this.findViewById(R.id.txtv_account);
		addressView = (TextView)this.findViewById(R.id.txtv_address);
		billNumView = (TextView)this.findViewById(R.id.txtv_billnum);
		billDeadlineView = (TextView)this.findViewById(R.id.txtv_billdeadline);
		billStatusView = (TextView)this.findViewById(R.id.txtv_billstatus);
		remarkView = (TextView)this.findViewById(R.id.txtv_remark);
		nextCopyView = (TextView)this.findViewById(R.id.txtv_nextCopy);
		barcodeLayout = (LinearLayout)this.findViewById(R.id.ll_barcode);
		// This listener field is created at construction, before onCreate, so it is non-null when
		// attached here.
		barcodeLayout.setOnClickListener(barcodeClickListener);
		monthNumView = (TextView)this.findViewById(R.id.txtv_monthnum);
		preMonthNumView = (TextView)this.findViewById(R.id.txtv_premonthnum);
		numView = (TextView)this.findViewById(R.id.txtv_num);
		priceView = (TextView)this.findViewById(R.id.txtv_price);
		
		unsubscribeButton.setOnClickListener(unsubscribeClickListener);
		
		account = this.getIntent().getStringExtra("account");
		companyId = this.getIntent().getStringExtra("companyId");
		type = this.getIntent().getStringExtra("type");
		month = this.getIntent().getStringExtra("month");
		billId = this.getIntent().getStringExtra("billId");
		detailId = this.getIntent().getStringExtra("detailId");
		
		UnitInfo curUnit = BillingService.getInstance().getUnitById(type, companyId);
		// With no matching unit, companyName stays "" and the company view keeps its layout text.
		if (curUnit != null)
		{
			companyName = curUnit.getCompany(); 
			companyView.setText(companyName);
		}
		
		// Every value field is cleared so nothing shows until the fetched detail fills it.
		preMonthButton.setText("");
		nowMonthButton.setText("");
		nextMonthButton.setText("");
		accountView.setText(StringUtils.maskString(account,3,3));
		addressView.setText("");
		billNumView.setText("");
		billDeadlineView.setText("");
		billStatusView.setText("");
		remarkView.setText("");
		nextCopyView.setText("");
		monthNumView.setText("");
		preMonthNumView.setText("");
		numView.setText("");
		priceView.setText("");
		
		String ret = "";
		loadDetail(ret);
	}
		
	@Override
	protected void onPause() {
		super.onPause();
	
	}

	@Override
	protected void onResume() {
		super.onResume();
	
	}

	/**
	 * Load the detail.
	 */
	final void loadDetail(String ret) {
		// The handler is built on the main looper before the thread starts, and both receive the
		// same ret string.
		BillDetailRqHandler bill_handler = new BillDetailRqHandler(this, 
				this.getMainLooper(), ret);
		BillDetailRqFetchThread bill_tread = new BillDetailRqFetchThread(this, 
				ret, bill_handler);
		bill_tread.start();
	}

	View.OnClickListener preMonthClickListener = new BillDetailRQPrevMonthListener(this);
	View.OnClickListener nextMonthClickListener = new BillDetailRQNextMonthListener(this);
	
	
	private View.OnClickListener unsubscribeClickListener = new BillDetailRQUnsubscribeListener(this);
	private View.OnClickListener barcodeClickListener = new BillDetailRQBarcodeListener(this);
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean ret = false;

		if(this.detail==null) return false;
		
		try {			
			// Needs at least 60 pixels of horizontal travel and more horizontal than vertical
			// movement. Going from x 200 to x 120 with a vertical move of 15 gives dx -80, which
			// clicks next month; going from x 50 to x 140 gives dx 90, which clicks previous
			// month.
			if(e2.getX()-e1.getX()>0&&Math.abs(e2.getX()-e1.getX())>Math.abs(e2.getY()-e1.getY())&&Math.abs(e2.getX()-e1.getX())>=60)
			{
				this.preMonthButton.performClick();
				ret=true;
			}else if(e2.getX()-e1.getX()<0&&Math.abs(e2.getX()-e1.getX())>Math.abs(e2.getY()-e1.getY())&&Math.abs(e2.getX()-e1.getX())>=60)
			{
				this.nextMonthButton.performClick();
				ret=true;
			}
		} catch (Exception e) {
		}
		
		// If performClick throws, ret is still false and the exception is swallowed.
		return ret;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override   
    public boolean dispatchTouchEvent(MotionEvent ev) {   
        // super handles the event for the view tree first; the detector's answer becomes the
        // result.
        super.dispatchTouchEvent(ev);   
        return gestureDetector.onTouchEvent(ev);   
    }
	
	@Override   
    public boolean onTouch(View v, MotionEvent event) {   
           // Routes the skip container's touches into the shared detector.
           return gestureDetector.onTouchEvent(event);   
    }

	/**
	 * Unsubscribe the bill.
	 */
	static void unsubscribeBill(BillDetail_RQActivity activity, String account, String companyId)
	{
		// The handler is bound to the main looper so its messages run on the UI thread after the
		// unsubscribe thread reports.
		BillDetailRQUnsubscribeHandler handler = new BillDetailRQUnsubscribeHandler(activity, activity.getMainLooper());
		new BillDetailRQUnsubscribeThread(activity, account, companyId, handler).start();
	}	
	
}
