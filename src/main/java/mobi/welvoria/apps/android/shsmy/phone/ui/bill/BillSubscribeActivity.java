/*
 * Collects what a bill subscription needs: a unit type, a company, an account number, a mobile
 * number and a group. Each input row is wired to its own click listener class, which works on the
 * package-visible fields below. The starting type, companyId and account come from the launching
 * intent. onCreate builds one row per cached unit type that has companies and replays a click on
 * the row matching type. Company, group and scan results come back through onActivityResult, and
 * subscribe sends the request on a background thread whose result goes to SubscribeResultHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitList;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class BillSubscribeActivity extends BaseActivity{
	
	
	
	private TextView scanButton;
	
	private LinearLayout companyTypeLayout;
	LinearLayout okLayout;
	
	private LinearLayout companyLayout;
	private LinearLayout accountLayout;
	private LinearLayout mobileLayout;
	TextView companyText;
	EditText accountInput;
	private ImageView scanBillIcon;
	EditText mobileInput;
	
	private LinearLayout groupNameLayout;
	private TextView groupNameText;
	
	private LinearLayout dealLayout;
	ImageView dealButton;
	
	/**
	 * Request codes compared in onActivityResult to tell the scan, company and group results
	 * apart, so the three values must stay distinct.
	 */
	private final int scanRequestCode = 1031;
    private final int companyRequestCode = 100;
    private final int groupRequestCode = 200;
	
	/**
	 * Copy of the intent's companyId, taken in onCreate before the type row click is replayed and
	 * used afterwards to restore the company.
	 */
	private String savedCompanyId = "";
	
	/**
	 * onCreate enables okLayout only when locked is false and available is true; with these
	 * defaults it starts enabled.
	 */
	boolean locked = false;
	boolean available = true;
    
    /**
     * Type rows in the order they were added, each tagged with its type string; onCreate searches
     * them to preselect the row for type.
     */
    List<LinearLayout> companyTypeLayouts = new ArrayList<LinearLayout>();
    
    private String account = "";
    
    String companyId = "";
    
    /**
     * Unit type; "3" is used when the intent gives none or an empty value.
     */
    String type = "3";
    
    /**
     * Group id sent with the subscription; it stays 1 unless a group result returns another value.
     */
    int groupId=1;
    
    /**
     * The listeners are created along with the activity and receive it, so they can read and
     * change its fields.
     */
    private OnClickListener companyTypeClickListener = new UnitSelectClickListener(this);

    private OnClickListener companyClickListener = new CompanyPickClickListener(this);

    private OnClickListener accountClickListener = new AccountFocusClickListener(this);

    private OnClickListener mobileClickListener = new PhoneFocusClickListener(this);

    private OnClickListener groupNameClickListener = new GroupPickClickListener(this);
    
    private OnClickListener dealButtonClickListener = new AgreementToggleClickListener(this);
    
    private OnClickListener dealLayoutClickListener = new AgreementClickListener(this);
    
    private OnClickListener scanClickListener = new ScanClickListener(this);
    
    private OnClickListener okClickListener = new SubscribeClickListener(this);
    
    // 在后台线程中提交订阅请求
    static void subscribe(BillSubscribeActivity activity, String type, String companyId, String account, String mobile, int groupId) {
        // The handler is bound to the main looper so the result can update views, while
        // SubscribeThread runs the request off the UI thread; the thread is started at once and
        // nothing waits for it.
        SubscribeResultHandler handler = new SubscribeResultHandler(activity, activity.getMainLooper());
        new SubscribeThread(activity, account, type, companyId, mobile, groupId, handler).start();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);           
        
        setContentView(R.layout.activity_billsubscribe);
        ImageView backBtn = (ImageView) findViewById(R.id.btn_view_back);
        backBtn.setOnClickListener(new CloseClickListener(this));
        
        // These extras may be absent; the checks below replace null with empty strings and a
        // missing or empty type with "3".
        this.account = (String)getIntent().getStringExtra("account");
        this.companyId = (String)getIntent().getStringExtra("companyId");
        this.type = (String)getIntent().getStringExtra("type");
        
        if(this.account==null){
        	this.account = "";
        }
        if(this.companyId==null){
        	this.companyId = "";
        }
        if(this.type==null || this.type.length()==0){
        	this.type = "3";
        }
        
        savedCompanyId = this.companyId;
        
        scanButton = (TextView) findViewById(R.id.btnscan);
        scanButton.setOnClickListener(scanClickListener);
        
        okLayout = (LinearLayout) findViewById(R.id.ll_ok);
        okLayout.setOnClickListener(okClickListener);
        
        companyTypeLayout = (LinearLayout) findViewById(R.id.ll_compnayType);
        companyTypeLayout.removeAllViews();
        
        // Unit types come from BillingService's cache; if it returns null, no type rows are
        // created and the preselection step below finds nothing.
        List<UnitList> resultList = BillingService.getInstance().getCachedUnitList();
        if(resultList!=null){
        	for(int j =0;j<resultList.size();j++){
        		String companyType = resultList.get(j).getType();
        		String companyTypeName = resultList.get(j).getName();
    			List<UnitInfo> list = resultList.get(j).getList();
    			// A type with a null or empty company list gets no row, so it cannot be selected.
    			if(list!=null && list.size()>0){
        			LinearLayout item = (LinearLayout) View.inflate(this, R.layout.bill_compnay_item, null);
        			item.setTag(companyType);
        			TextView itemText = (TextView) item.findViewById(R.id.txtv_item);
        			itemText.setText(companyTypeName);
        			item.setOnClickListener(companyTypeClickListener);
        			companyTypeLayouts.add(item);
        			companyTypeLayout.addView(item);
        		}
        	}
        }
        
        companyLayout = (LinearLayout) findViewById(R.id.ll_company);
        accountLayout = (LinearLayout) findViewById(R.id.ll_account);
        mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
        
        companyText = (TextView) findViewById(R.id.txtv_company);
        accountInput = (EditText) findViewById(R.id.txtv_account);
        scanBillIcon = (ImageView) findViewById(R.id.img_scanbill);
        mobileInput = (EditText) findViewById(R.id.txtv_mobile);
        
        groupNameLayout = (LinearLayout) findViewById(R.id.ll_groupname);
        groupNameText = (TextView) findViewById(R.id.txtv_groupname);
        
        dealLayout = (LinearLayout) findViewById(R.id.ll_deal);
        dealButton = (ImageView) findViewById(R.id.btndeal);
        
        
        
        // 设置初始化字符串
        companyText.setText("");
        accountInput.setText("");
        mobileInput.setText("");
        
        // 添加事件点击
        companyLayout.setOnClickListener(companyClickListener);
        accountLayout.setOnClickListener(accountClickListener);
        mobileLayout.setOnClickListener(mobileClickListener);
        scanBillIcon.setOnClickListener(scanClickListener);
        groupNameLayout.setOnClickListener(groupNameClickListener);
        
        dealButton.setOnClickListener(dealButtonClickListener);
        dealLayout.setOnClickListener(dealLayoutClickListener);
        
        // Evaluates to !locked && available, so locked=false with available=true enables the
        // button.
        okLayout.setEnabled(locked||!available?false:true);
        
        // Replays a tap on the first row whose tag equals type, ignoring case, so the same
        // listener code runs as for a user choice; if no row matches, nothing is selected.
        if(companyTypeLayouts.size()>0){
	        for(int i=0;i<companyTypeLayouts.size();i++){
	        	LinearLayout item = companyTypeLayouts.get(i);
	        	if(type.equalsIgnoreCase(item.getTag().toString())){
	        		item.performClick();
	        		break;
	        	}
	        }
        }
        
        // Runs after the replayed click and reassigns companyId from savedCompanyId, so the
        // company from the intent is the one looked up and shown.
        if(savedCompanyId!=null && savedCompanyId.length()>0){
        	// 选中相应的公司名称
        	companyId = savedCompanyId;
			UnitInfo ret = BillingService.getInstance().getUnitById(type, companyId);
	    	if(ret!=null){
	    		String unitname = ret.getCompany();
	    		companyText.setText(unitname);
	    		// An account length of 10, for example, gives the hint 户号请输入10位的数字 and caps input
	    		// at 10 characters.
	    		int accountLen = ret.getAccountLength();
	    		accountInput.setHint("户号请输入" + accountLen + "位的数字");
	    		accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(accountLen) });
	    	} else {
	    		// When the unit is not found, input is capped at 12 characters and the hint asks
	    		// for 8 to 12 digits.
	    		accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
	    		accountInput.setHint("户号请输入8-12位的数字");
	    	}
	    	// The account text is restored only when a company id was supplied; otherwise the
	    	// field stays empty.
	    	accountInput.setText(this.account);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// A non-null scan result is resolved on AccountQueryThread, and AccountDecodeHandler on
    	// the main looper receives the answer.
    	if (resultCode == RESULT_OK && requestCode == scanRequestCode) {
            String qrResult = data.getStringExtra("SCAN_RESULT");
            if (qrResult != null){
                AccountDecodeHandler handler = new AccountDecodeHandler(this, getMainLooper());
                AccountQueryThread thread = new AccountQueryThread(this, qrResult, handler);
                thread.start();
            }
        }
    	if (resultCode == RESULT_OK && requestCode == companyRequestCode) {
    		// The company label is updated even when no id comes back; companyId and the account
    		// length rules change only for a non-empty id.
    		String returnId = data.getStringExtra("id");
    		String returnName = data.getStringExtra("company");
    		companyText.setText(returnName);
    		if(returnId!=null && returnId.length()>0){
	            this.companyId = returnId;
	            UnitInfo ret = BillingService.getInstance().getUnitById(this.type, this.companyId);
	        	if(ret!=null){
	        		int accountLen = ret.getAccountLength();
	        		accountInput.setHint("户号请输入" + accountLen + "位的数字");
	        		accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(accountLen) });
	        	} else {
	        		accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
	        		accountInput.setHint("户号请输入8-12位的数字");
	        	}
    		}
        }
    	
    	if (resultCode == RESULT_OK && requestCode == groupRequestCode) {
    		// Falls back to group 1 when the result has no groupId extra.
    		this.groupId=data.getIntExtra("groupId", 1);
    		String groupName = data.getStringExtra("groupName");
            
    		groupNameText.setText(groupName);
        }
    	
    	
    	// Called after all three checks so the base class still sees every result, including
    	// canceled ones.
    	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
}
