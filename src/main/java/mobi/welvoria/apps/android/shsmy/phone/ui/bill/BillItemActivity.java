/*
 * Lists the bill items for one account and lets the user open the detail or pay the first unpaid
 * item. onCreate reads the account, companyId and type extras, shows the company name, hides the
 * pay bar and starts BillItemLoadThread with a main-looper handler. showBills fills the list,
 * copies the bill's identifiers into the activity fields, preselects the first item with detail
 * status "00", and shows the pay bar only if such an item exists; when there are no items it opens
 * a dialog instead. openPay sends selectedBill as JSON to BillPayActivity, and an OK result from
 * either child screen finishes this one with OK as well.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.BillAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class BillItemActivity extends BaseActivity {
	/**
	 * These request codes are matched in onActivityResult.
	 */
	private final int REQUEST_DETAIL = 100;
	private final int REQUEST_PAY = 200;
	
	TextView companyText;
	private TextView accountText;
	ListView listView;
	LinearLayout payLayout;
	BillAdapter adapter = null;
	List<BillInfo> billInfos;
	private TextView detailButton;
	
	BillInfo selectedBill = null;
	
	String account = "";
	String companyId = "";
	String type = "";
	String billId = "";
	String month = "";
	/**
	 * detailId and month change only when showBills finds an item with status "00". Otherwise they
	 * keep their earlier values.
	 */
	String detailId = "";
	
	
	
	View.OnClickListener itemClickListener = new BillItemTagListener(this) ;
	private OnClickListener detailClickListener = new BillDetailOpenListener(this);
	private OnClickListener payClickListener = new BillItemPayListener(this);
	
	
	/**
	 * Gson.toJson turns a null selectedBill into the string "null". The amount travels as a double
	 * extra named "amount".
	 */
	static void openPay(BillItemActivity activity, double amount) {
		Intent intent = new Intent(activity, BillPayActivity.class);
		intent.putExtra("billInfo", new Gson().toJson(activity.selectedBill));
		intent.putExtra("amount", amount);
		activity.startActivityForResult(intent, activity.REQUEST_PAY);
	}
	
	static void showBills(BillItemActivity activity, BillInfo bill) {
		try{
			activity.selectedBill = bill;
			// A null bill leaves billInfos null, so control falls through to the dialog below.
			activity.billInfos = bill==null ? null : bill.getList();
			if(bill!=null && activity.billInfos!=null && activity.billInfos.size()!=0){
				if(activity.adapter==null){
					activity.adapter = new BillAdapter(activity, activity.billInfos);
					activity.adapter.setClickListener(activity.itemClickListener);
					activity.listView.setAdapter(activity.adapter);
				}else{
					activity.adapter.replaceBills(activity.billInfos);
				}
				
				activity.account = bill.getAccount();
				activity.companyId = bill.getCompanyId();
				activity.type = bill.getType();
				activity.billId = bill.getBillId();
				
				// Here a failed unit lookup sets the company text to empty, whereas onCreate
				// leaves the existing text in place.
				UnitInfo unit = BillingService.getInstance().getUnitById(activity.type, activity.companyId);
				String company = unit!=null ? unit.getCompany() : "";
				activity.companyText.setText(company);
				
				// the first bill with status "00" is preselected for payment
				boolean hasPayable = false;
				for(int i=0;i<activity.billInfos.size();i++){
					BillInfo item = activity.billInfos.get(i);
					// Example: with statuses "01", "00", "00", only the second item is checked,
					// because the loop stops there. A null status throws, and the outer catch
					// swallows it.
					if(item.getDetailStatus().equalsIgnoreCase("00")){
						item.setChecked(true);
						activity.detailId = item.getDetailId();
						activity.month = item.getMonth();
						hasPayable = true;
						break;
					}
				}
				
				if(hasPayable){
					activity.payLayout.setVisibility(View.VISIBLE);
					return;
				}
				activity.payLayout.setVisibility(View.GONE);
				return;
			}
			
			// Reached when the bill is null or has no items. The dialog's button is handled by
			// BillItemDismissListener.
			new AlertDialog.Builder(activity).setTitle("\u63d0\u793a")
					.setMessage("\u4f60\u672c\u6708\u7684\u8d26\u5355\u5c1a\u672a\u5f00\u8d26\u6216\u5df2\u652f\u4ed8")
					.setPositiveButton("\u786e\u5b9a", new BillItemDismissListener(activity)).create().show();
		}catch(Exception e){
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. Either request code passes OK back to this screen's caller
		// and closes it.
		if(resultCode==RESULT_OK){
			if(requestCode==REQUEST_DETAIL){
				setResult(RESULT_OK);
				finish();
			}
			if(requestCode==REQUEST_PAY){
				setResult(RESULT_OK);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billitem);
		ImageView back = (ImageView) findViewById(R.id.btn_view_back);
		back.setOnClickListener(new BillItemCloseListener(this));
		
		
		account = this.getIntent().getStringExtra("account");
		companyId = this.getIntent().getStringExtra("companyId");
		type = this.getIntent().getStringExtra("type");
		
		
		detailButton = (TextView) findViewById(R.id.btndetail);
		companyText = (TextView) findViewById(R.id.txtv_company);
		accountText = (TextView) findViewById(R.id.txtv_account);
		listView = (ListView) findViewById(R.id.lstv_billList);
		payLayout = (LinearLayout) findViewById(R.id.ll_GoPay);
		
		companyText.setText("");
		// The account is shown unmasked here, unlike on the detail screen.
		accountText.setText(account);
		
		detailButton.setOnClickListener(detailClickListener);
		payLayout.setOnClickListener(payClickListener);
		
		UnitInfo unit = BillingService.getInstance().getUnitById(type, companyId);
		if(unit!=null){
			companyText.setText(unit.getCompany());
		}
		
		// The pay bar stays hidden until showBills finds a payable item.
		payLayout.setVisibility(View.GONE);
		
		BillItemHandler handler =  new BillItemHandler(this,getMainLooper()); 
		BillItemLoadThread loadThread = new BillItemLoadThread(this, handler);
		loadThread.start();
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
