/*
 * Shows the detail of one bill for an account and a unit, with a gao group and a di group of fee
 * fields. onCreate binds the views, reads the account, unit and bill identifiers from the intent,
 * shows the unit name and the masked account, and blanks every value field. It then calls
 * loadDetail, which starts a BillDetailDLFetchThread that reports to a BillDetailDLResultHandler
 * on the main looper. Window touches and touches on the skip container feed one GestureDetector,
 * whose horizontal flings click the previous- or next-month button once detailInfo is set.
 * unsubscribeBill follows the same thread-and-handler pattern.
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

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_DF_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class BillDetail_DLActivity extends BaseActivity implements GestureDetector.OnGestureListener,View.OnTouchListener {
	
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
	private LinearLayout barcodeLayout = null;
	
	TextView gaoFeeView = null;
	TextView gaoMonthNumView = null;
	TextView gaoPreMonthNumView = null;
	TextView gaoNumView = null;
	TextView gaoPriceView = null;
	TextView diFeeView = null;
	TextView diMonthNumView = null;
	TextView diPreMonthNumView = null;
	TextView diNumView = null;
	TextView diPriceView = null;
	private LinearLayout skipContainer;
	private TextView unsubscribeButton;	
	
	String account="";
	String companyId = "";
	String type = "";
	String billId = "";
	String detailId = "";
	String month = "";
	String companyName="";
	
	/**
	 * Not set in onCreate; onFling ignores every gesture while it is null.
	 */
	BillDetail_DF_Info detailInfo;
	private GestureDetector gestureDetector;
	FrameLayout contentLayout; 

	/**
	 * Maps a code to its label; unknown codes get the first label.
	 */
	static String labelForCode(String code)
	{
		// code must be non-null because equalsIgnoreCase is called on it. codes and labels are
		// parallel arrays: a match at index i returns labels[i], so labels must be at least as
		// long as codes.
		for (int i = 0; i < BillCodeTable.codes.length; i++)
		{
			if (code.equalsIgnoreCase(BillCodeTable.codes[i]))
			{
				return BillCodeTable.labels[i];
			}
		}
		return BillCodeTable.labels[0];
	}

	static void unsubscribeBill(BillDetail_DLActivity activity, String account, String companyId)
	{
		// A handler on the main looper processes its messages on the UI thread, while the started
		// thread makes the request.
		BillDetailDLUnsubscribeHandler handler = new BillDetailDLUnsubscribeHandler(activity, activity.getMainLooper());
		new BillDetailDLUnsubscribeThread(activity, account, companyId, handler).start();
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billdetail_dl);
		
		((ImageView)findViewById(R.id.btn_view_back)).setOnClickListener(new BillDetailDLBackListener(this));
		
		// The activity is its own gesture listener; only onFling acts, and the other callbacks
		// return false or do nothing.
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
		// barcodeClickListener is declared further down but is initialised at construction, so it
		// is already non-null here.
		barcodeLayout.setOnClickListener(barcodeClickListener);
		gaoFeeView = (TextView)this.findViewById(R.id.txtv_gao_fei);
		gaoMonthNumView = (TextView)this.findViewById(R.id.txtv_gao_monthnum);
		gaoPreMonthNumView = (TextView)this.findViewById(R.id.txtv_gao_premonthnum);
		gaoNumView = (TextView)this.findViewById(R.id.txtv_gao_num);
		gaoPriceView = (TextView)this.findViewById(R.id.txtv_gao_price);
		diFeeView = (TextView)this.findViewById(R.id.txtv_di_fei);
		diMonthNumView = (TextView)this.findViewById(R.id.txtv_di_monthnum);
		diPreMonthNumView = (TextView)this.findViewById(R.id.txtv_di_premonthnum);
		diNumView = (TextView)this.findViewById(R.id.txtv_di_num);
		diPriceView = (TextView)this.findViewById(R.id.txtv_di_price);
		
		unsubscribeButton.setOnClickListener(unsubscribeClickListener);	
			
		account = this.getIntent().getStringExtra("account");
		companyId = this.getIntent().getStringExtra("companyId");
		type = this.getIntent().getStringExtra("type");
		month = this.getIntent().getStringExtra("month");
		billId = this.getIntent().getStringExtra("billId");
		detailId = this.getIntent().getStringExtra("detailId");
				
		UnitInfo curUnit = BillingService.getInstance().getUnitById(type, companyId);
		// An unknown unit leaves companyName as "" and the company view showing its layout text.
		if (curUnit != null)
		{
			companyName = curUnit.getCompany(); 
			companyView.setText(companyName);
		}
		
		// Clears every value field so nothing from the layout appears before the fetched detail
		// arrives.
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
		gaoFeeView.setText("");
		gaoMonthNumView.setText("");
		gaoPreMonthNumView.setText("");
		gaoNumView.setText("");
		gaoPriceView.setText("");
		diFeeView.setText("");
		diMonthNumView.setText("");
		diPreMonthNumView.setText("");
		diNumView.setText("");
		diPriceView.setText("");
		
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
		// The same ret string goes to both the handler and the fetch thread. The thread starts
		// last, once the handler that receives its result exists.
		BillDetailDLResultHandler bill_handler = new BillDetailDLResultHandler(
				this, this.getMainLooper(), ret);
		BillDetailDLFetchThread bill_tread = new BillDetailDLFetchThread(this,
				ret, bill_handler);
		bill_tread.start();
	}

	View.OnClickListener preMonthClickListener = new FirstTagClickListener(this);
	
	View.OnClickListener nextMonthClickListener = new SecondTagClickListener(this);	


	private View.OnClickListener unsubscribeClickListener = new UnsubscribeClickListener2(this);
	private View.OnClickListener barcodeClickListener = new BarcodeClickListener(this);

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		boolean ret = false;

		if(this.detailInfo==null) return false;
				
		try {			
			// A fling counts only when horizontal travel is at least 60 pixels and greater than
			// vertical travel. Start x 100 and end x 180 with a vertical move of 20 gives dx 80,
			// which clicks previous month; an end x of 30 gives dx -70, which clicks next month.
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
		// An exception thrown before ret is set leaves it false, so the fling is reported as not
		// handled.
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
        // super runs first so views and their listeners still receive every event; the return
        // value then comes only from the gesture detector.
        super.dispatchTouchEvent(ev);   
        return gestureDetector.onTouchEvent(ev);   
    }
	
	@Override   
    public boolean onTouch(View v, MotionEvent event) {   
        // Touches on the skip container reach the same detector, so flings there also switch
        // months.
        return gestureDetector.onTouchEvent(event);   
    }
	
}
